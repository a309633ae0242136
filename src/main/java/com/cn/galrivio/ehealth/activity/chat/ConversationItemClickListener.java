/*
 * Opens ChatActivity for a tapped conversation. It passes the peer's account in DOCTORHXA and,
 * when the account is found among the activity's contacts, the display name and a full avatar URL.
 * Tapping the conversation whose user name equals EHealthApplication.hanxinaccount only shows the
 * message given at construction.
 */
package com.cn.galrivio.ehealth.activity.chat;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.PictureUtil;

final class ConversationItemClickListener implements AdapterView.OnItemClickListener {

	final ChatHistoryActivity activity;
    /**
     * Toast text shown instead of opening a chat for that account.
     */
    final String message;

    ConversationItemClickListener(ChatHistoryActivity chathistoryactivity, String s) {
        super();
        activity = chathistoryactivity;
        message = s;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        int i1 = 0;
        String userName = activity.adapter.getItem(i).getUserName();
        if (userName.equals(EHealthApplication.hanxinaccount)) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(activity, ChatActivity.class);
        // kefutest gets a fixed HXOPPOSITE and no contact lookup or avatar.
        if ("kefutest".equals(userName)) {
            intent.putExtra("HXOPPOSITE", "kefutest");
        } else if (activity.contacts != null && activity.contacts.size() > 0) {
            // Every contact is scanned with no break, so if several match, the last match's name
            // and avatar win. With no match only DOCTORHXA is set.
            for (; i1 < activity.contacts.size(); i1++) {
                if (activity.contacts.get(i1).getHximusername().equals(userName)) {
                    intent.putExtra("HXOPPOSITE", activity.contacts.get(i1).getTruename());
                    // The avatar URL is PictureUtil.UrlHead followed by the contact's avatar
                    // value.
                    intent.putExtra("DOCTORHXH", (new StringBuilder(String.valueOf(PictureUtil.UrlHead))).append(activity.contacts.get(i1).getAvatar()).toString());
                }
            }
        }
        intent.putExtra("DOCTORHXA", userName);
        activity.startActivity(intent);
    }
}
