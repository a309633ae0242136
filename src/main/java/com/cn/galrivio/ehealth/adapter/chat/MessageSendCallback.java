/*
 * SDK callback for a send that keeps the start timestamp and the row holder. On success or error
 * it first calls ChatMessageAdapter.postSendResult with that timestamp, then posts UI work.
 * Success hides the progress views; error also shows the status icon and a toast. Progress events
 * write the percentage text.
 */
package com.cn.galrivio.ehealth.adapter.chat;

import com.easemob.EMCallBack;
import com.easemob.chat.EMMessage;

/**
 * 消息发送回调类
 */
class MessageSendCallback implements EMCallBack {

    @Override
    public void onSuccess() {
        // message已到达服务器
        ChatMessageAdapter.postSendResult(adapter, message, timestamp);
        adapter.activity.runOnUiThread(new HideProgressRunnable(this));
    }

    @Override
    public void onProgress(int progress, String status) {
        adapter.activity.runOnUiThread(new ProgressTextRunnable(this, progress));
    }

    @Override
    public void onError(int code, String message) {
        // this.message is needed because the parameter message, which holds the error text, hides
        // the field.
        ChatMessageAdapter.postSendResult(adapter, this.message, timestamp);
        adapter.activity.runOnUiThread(new ShowErrorRunnable(this));
    }

    final EMMessage message;
    final long timestamp;
    final ChatMessageAdapter.ViewHolder holder;
    final  ChatMessageAdapter adapter;
    MessageSendCallback(ChatMessageAdapter adapter, EMMessage message, long timestamp, ChatMessageAdapter.ViewHolder holder) {
        this.adapter=adapter;
        this.message = message;
        this.timestamp = timestamp;
        this.holder = holder;
    }
}
