/*
 * Posted by MessageSendCallback.onProgress; writes the percentage into the row's text view, so
 * progress 42 shows "42%".
 */
package com.cn.galrivio.ehealth.adapter.chat;

class ProgressTextRunnable implements Runnable{
    private final  MessageSendCallback callback;
    private final int progress;
    ProgressTextRunnable(MessageSendCallback callback,int progress){
        this.callback=callback;
        this.progress=progress;
    }

    public void run() {
        callback.holder.textView.setText(progress + "%");
    }
}
