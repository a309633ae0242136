/*
 * Posted to the UI thread by MessageSendCallback.onError. Hides the progress bar and percentage
 * text, shows the row's status icon, and pops a short toast built from the send_fail and
 * connect_failuer_toast strings.
 */
package com.cn.galrivio.ehealth.adapter.chat;

import android.view.View;
import android.widget.Toast;

import com.cn.galrivio.ehealth.R;

class ShowErrorRunnable implements  Runnable{
    private final  MessageSendCallback callback;
    ShowErrorRunnable(MessageSendCallback callback){
        this.callback=callback;
    }
    public void run() {
        callback.holder.progressBar.setVisibility(View.GONE);
        callback.holder.textView.setVisibility(View.GONE);
        callback.holder.statusIcon.setVisibility(View.VISIBLE);
        Toast.makeText(callback.adapter.activity,
                callback.adapter.activity.getString(R.string.send_fail) + callback.adapter.activity.getString(R.string.connect_failuer_toast),
                Toast.LENGTH_SHORT).show();
    }
}
