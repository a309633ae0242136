/*
 * SDK callback bound to one message and its row holder. Each event posts its work through the
 * adapter's activity to the UI thread, because Android views may only be changed there. Success
 * posts HideImageProgressRunnable, progress posts ProgressUpdater only for image messages, and
 * errors are ignored.
 */
package com.cn.galrivio.ehealth.adapter.chat;

import com.easemob.EMCallBack;
import com.easemob.chat.EMMessage;

class ImageProgressCallback implements EMCallBack {
    final ChatMessageAdapter adapter;
    final EMMessage message;
    final ChatMessageAdapter.ViewHolder holder;

    ImageProgressCallback(ChatMessageAdapter adapter,EMMessage message,ChatMessageAdapter.ViewHolder holder){
        this.adapter=adapter;
        this.message=message;
        this.holder=holder;
    }


    @Override
    public void onSuccess() {
        adapter.activity.runOnUiThread(new HideImageProgressRunnable(this));
    }

    @Override
    public void onProgress(final int progress, String status) {
        if (message.getType() == EMMessage.Type.IMAGE) {
            adapter.activity.runOnUiThread(new ProgressUpdater(this,progress));
        }
    }

    @Override
    public void onError(int code, String message) {

    }
}
