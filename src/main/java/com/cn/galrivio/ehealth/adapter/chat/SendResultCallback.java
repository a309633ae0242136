/*
 * SDK callback that treats success and error the same way. Both record the result through
 * ChatMessageAdapter.postSendResult with the send timestamp, then let updateSendedView refresh the
 * row holder. Progress events are ignored.
 */
package com.cn.galrivio.ehealth.adapter.chat;

import com.easemob.EMCallBack;
import com.easemob.chat.EMMessage;

/**
 * 发送结果
 */
class SendResultCallback implements EMCallBack {

    final EMMessage message;
    final long timestamp;
    final ChatMessageAdapter.ViewHolder holder;
    final ChatMessageAdapter adapter;
    SendResultCallback(ChatMessageAdapter adapter,EMMessage message,long timestamp,ChatMessageAdapter.ViewHolder holder){
        this.adapter=adapter;
        this.message=message;
        this.timestamp=timestamp;
        this.holder=holder;
    }

    @Override
    public void onSuccess() {
        ChatMessageAdapter.postSendResult(adapter, message, timestamp);
        ChatMessageAdapter.updateSendedView(adapter, message, holder);
    }

    @Override
    public void onProgress(int progress, String status) {

    }

    @Override
    public void onError(int code, String message) {
        // this.message is the EMMessage field, while the parameter message is the error text.
        ChatMessageAdapter.postSendResult(adapter, this.message, timestamp);
        ChatMessageAdapter.updateSendedView(adapter, this.message, holder);
    }
}
