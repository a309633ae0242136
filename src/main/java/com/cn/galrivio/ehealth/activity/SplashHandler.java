/*
 * Decides where the app goes after the splash screen, whatever the message content. If the guide
 * tag is set or the stored VERSION differs from EHealthApplication.version, it opens the guide and
 * records the version. Otherwise a logged-in user's saved data is first restored into the
 * application Member. The user is then routed by activity.fromTag, and the splash is finished.
 */
package com.cn.galrivio.ehealth.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.cn.galrivio.ehealth.activity.information.InformationDetailActivity;
import com.cn.galrivio.ehealth.activity.message.MessageListActivity;
import com.cn.galrivio.ehealth.bean.Information;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.MethodUtil;
import com.cn.galrivio.ehealth.util.SPUtil;

final class SplashHandler extends Handler {

    final SplashActivity activity;

    SplashHandler(SplashActivity splashactivity)
    {
        super();
        activity = splashactivity;
    }

    public final void handleMessage(Message message)
    {
        android.content.Intent intent;
        (new StringBuilder("SPUtil.readString(VERSION):")).append(SPUtil.readString("VERSION")).append("application.version:").append(EHealthApplication.version);
        // Normal routing needs both conditions: the guide tag is cleared and the saved version
        // equals the running one.
        if(!SPUtil.readGuideTag() && SPUtil.readString("VERSION").equals(EHealthApplication.version))
        {
            // When logged in, fromTag 3 loads the chat contacts. When not logged in, fromTag 1 is
            // routed the same way, but 3 has no chat handling and ends at MainActivity.
            if(SPUtil.readLogin() == 1)
            {
                // The user is restored before any screen starts, so the next screen can read the
                // Member from the application.
                activity.userInfo = SPUtil.readUser();
                ((EHealthApplication)activity.getApplication()).setMember(MethodUtil.getMemberData(activity.userInfo));
                // For fromTag 1, a non-empty contentUrl is wrapped in a new Information for the
                // detail screen. A null or empty URL falls back to the message list, started with
                // NEW_TASK and CLEAR_TOP. A fromTag other than 1 or 3 opens MainActivity.
                if(activity.fromTag == 1)
                    if(activity.contentUrl != null && !"".equals(activity.contentUrl))
                    {
                        Information information = new Information();
                        information.content_url = activity.contentUrl;
                        intent = new Intent(activity, InformationDetailActivity.class);
                        intent.putExtra("INFORMATION", information);
                        intent.putExtra("fromTag", activity.fromTag);
                        activity.startActivity(intent);
                    }
                    else
                    {
                        intent = new Intent(activity, MessageListActivity.class);
                        intent.putExtra("fromTag", activity.fromTag);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.startActivity(intent);
                    }
                else
                if(activity.fromTag == 3)
                    SplashActivity.loadChatContacts(activity);
                else
                {
                    intent = new Intent(activity, MainActivity.class);
                    activity.startActivity(intent);
                }
            } else
            if(activity.fromTag == 1)
                if(activity.contentUrl != null && !"".equals(activity.contentUrl))
                {
                    Information information1 = new Information();
                    information1.content_url = activity.contentUrl;
                    intent = new Intent(activity, InformationDetailActivity.class);
                    intent.putExtra("INFORMATION", information1);
                    intent.putExtra("fromTag", activity.fromTag);
                    activity.startActivity(intent);
                }
                else
                {
                    intent = new Intent(activity, MessageListActivity.class);
                    intent.putExtra("fromTag", activity.fromTag);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                }
            else
            {
                // When not logged in, every fromTag other than 1, including 3, ends here.
                intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
            }
            // Reached on every routing path, including the chat-contacts one, which starts no
            // screen itself.
            activity.finish();
        } else
        {
            // The guide tag is cleared and the current version saved after the guide starts, so
            // the next launch takes the routing path. The splash is not finished here.
            SplashActivity.startGuide(activity);
            SPUtil.saveGuideTag(false);
            SPUtil.saveString("VERSION", EHealthApplication.version);
        }
    }
}
