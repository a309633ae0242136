/*
 * Posted to the UI thread by ImageProgressCallback.onSuccess.
 */
package com.cn.galrivio.ehealth.adapter.chat;

import android.view.View;

import com.easemob.chat.EMMessage;

class HideImageProgressRunnable implements Runnable{
    final ImageProgressCallback callback;
    HideImageProgressRunnable(ImageProgressCallback callback){
        this.callback=callback;
    }
    public void run() {
        // ImageProgressCallback updates the progress views only for image messages, so other types
        // skip the hiding and just get the list redraw.
        if (callback.message.getType() == EMMessage.Type.IMAGE) {
            callback.holder.progressBar.setVisibility(View.GONE);
            callback.holder.textView.setVisibility(View.GONE);
        }
        callback.adapter.notifyDataSetChanged();
    }
}
