/*
 * UI-thread step that refreshes a row once a send settles. Video rows lose their progress text, a
 * FAIL status shows a send-failed toast, and the whole list is redrawn in every case.
 */
package com.cn.galrivio.ehealth.adapter.chat;

import android.view.View;
import android.widget.Toast;

import com.cn.galrivio.ehealth.R;
import com.easemob.chat.EMMessage;

class RefreshMessageRunnable implements Runnable {
    private final EMMessage message;
    private final ChatMessageAdapter.ViewHolder holder;
    private final ChatMessageAdapter adapter;
    RefreshMessageRunnable(ChatMessageAdapter adapter, EMMessage message, ChatMessageAdapter.ViewHolder holder){
        this.adapter=adapter;
        this.message=message;
        this.holder=holder;
    }
    public void run() {
        if (message.getType() == EMMessage.Type.VIDEO) {
            holder.textView.setVisibility(View.GONE);
        }
        System.out.println("message status : " + message.status);
        // SUCCESS needs nothing extra because the redraw below covers it, and any other status
        // besides SUCCESS and FAIL also just redraws.
        if (message.status == EMMessage.Status.SUCCESS) {
        } else if (message.status == EMMessage.Status.FAIL) {
            Toast.makeText(adapter.activity, adapter.activity.getString(R.string.send_fail) + adapter.activity.getString(R.string.connect_failuer_toast),
                    Toast.LENGTH_SHORT).show();
        }
        adapter.notifyDataSetChanged();
    }
}
