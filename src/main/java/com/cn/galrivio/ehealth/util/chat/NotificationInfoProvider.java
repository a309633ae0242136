/*
 * Supplies the text, title and launch intent for chat notifications. Text and image messages are
 * reduced to short placeholders. The sender's real name is looked up by matching the message's
 * sender against the HX contact list read from the local database. Each method reads that list
 * again on every call, with no caching. When no contact matches, a fixed default nick or the bare
 * app label is used.
 */
package com.cn.galrivio.ehealth.util.chat;

import android.content.ComponentName;
import android.content.Intent;

import com.cn.galrivio.ehealth.bean.hanxin.Hxcontactbean;
import com.cn.galrivio.ehealth.dateBase.chat.HxcontactDao;
import com.easemob.chat.EMMessage;

import java.util.List;

final class NotificationInfoProvider implements EaseNotifier.EaseNotificationInfoProvider {
        final EaseHelper helper;

        NotificationInfoProvider(EaseHelper easeHelper) {
            this.helper = easeHelper;
        }

        @Override
        public final String getDisplayedText(EMMessage message) {
            // The digest comes from CommonUtils. Only text and image messages are changed below;
            // other types keep that digest.
            String ticker = CommonUtils.getMessageDigest(message, this.helper.context);
            if (message.getType() == EMMessage.Type.TXT) {
                // Any two or three characters in square brackets are replaced, so "hi [ab] there"
                // becomes "hi [表情] there".
                ticker = ticker.replaceAll("\\[.{2,3}\\]", "[表情]");
            } else if (message.getType() == EMMessage.Type.IMAGE) {
                ticker = "[图片]";
            }
            List<Hxcontactbean> docterlist = new HxcontactDao(this.helper.context).getHXContactList();
            String nick = "益医生";
            // There is no break, so if several contacts share the sender's name, the last match
            // wins.
            for (int i = 0; i < docterlist.size(); i++) {
                if (docterlist.get(i).getHximusername().equals(message.getFrom())) {
                    nick = docterlist.get(i).getTruename();
                }
            }
            return nick + ": " + ticker;
        }

        @Override
        public final String getLatestText(EMMessage message, int fromUsersNum, int messageNum) {
            String latestText = CommonUtils.getMessageDigest(message, this.helper.context);
            if (message.getType() == EMMessage.Type.TXT) {
                latestText = latestText.replaceAll("\\[.{2,3}\\]", "[表情]");
            } else if (message.getType() == EMMessage.Type.IMAGE) {
                latestText = "[图片]";
            }
            // The message count is prefixed. With messageNum 3 and text "hello" this gives "[3]
            // hello", or "[3] Name:hello" when the sender is a known contact.
            String result = "[" + messageNum + "] " + latestText;
            List<Hxcontactbean> docterlist = new HxcontactDao(this.helper.context).getHXContactList();
            for (int i = 0; i < docterlist.size(); i++) {
                if (docterlist.get(i).getHximusername().equals(message.getFrom())) {
                    result = "[" + messageNum + "] " + docterlist.get(i).getTruename() + ":" + latestText;
                }
            }
            return result;
        }

        @Override
        public final int getSmallIcon(EMMessage message) {
            return 0;
        }

        @Override
        public final Intent getLaunchIntent(EMMessage message) {
            Intent intent = new Intent();
            // An explicit component starts the splash activity. The extras carry the fixed tag 3
            // and the sender's id.
            intent.setComponent(new ComponentName("com.cn.galrivio.ehealth", "com.cn.galrivio.ehealth.activity.SplashActivity"));
            intent.putExtra("fromTag", 3);
            intent.putExtra("DOCTORHXA", message.getFrom());
            // NEW_TASK is needed because the intent is started from outside an activity. CLEAR_TOP
            // reuses an existing instance.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            return intent;
        }

        @Override
        public final String getTitle(EMMessage message) {
            // The title starts as the app label and gets two spaces and the contact's name
            // appended when the sender is known.
            String title = (String) this.helper.context.getPackageManager().getApplicationLabel(this.helper.context.getApplicationInfo());
            String titles = title;
            List<Hxcontactbean> docterlist = new HxcontactDao(this.helper.context).getHXContactList();
            for (int i = 0; i < docterlist.size(); i++) {
                if (docterlist.get(i).getHximusername().equals(message.getFrom())) {
                    titles = title + "  " + docterlist.get(i).getTruename();
                }
            }
            return titles;
        }
    }
