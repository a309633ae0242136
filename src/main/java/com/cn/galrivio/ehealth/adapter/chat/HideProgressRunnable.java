/*
 * Posted to the UI thread by MessageSendCallback.onSuccess; removes the progress bar and
 * percentage text from the layout and does not redraw the list.
 */
package com.cn.galrivio.ehealth.adapter.chat;

import android.view.View;

class HideProgressRunnable implements Runnable{
    final   MessageSendCallback callback;
    HideProgressRunnable(MessageSendCallback callback){
        this.callback=callback;
    }
    public void run() {
        callback.holder.progressBar.setVisibility(View.GONE);
        callback.holder.textView.setVisibility(View.GONE);
    }
}
