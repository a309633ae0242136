/*
 * Back button for the history screen: it always finishes the screen, and when fromTag is 3 it
 * starts MainActivity first.
 */
package com.cn.galrivio.ehealth.activity.chat;

import android.content.Intent;
import android.view.View;

import com.cn.galrivio.ehealth.activity.MainActivity;

final class HistoryBackClickListener implements View.OnClickListener {

	final ChatHistoryActivity activity;

    HistoryBackClickListener(ChatHistoryActivity chathistoryactivity) {
        super();
        activity = chathistoryactivity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.fromTag == 3) {
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
        }
        activity.finish();
    }
}
