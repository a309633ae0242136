/*
 * Receives the result of marking a message read. Both success and failure are ignored, so opening
 * the detail screen never depends on it.
 */
package com.cn.galrivio.ehealth.activity.message;

import com.cn.galrivio.ehealth.request.BaseResponse;
import com.yunmall.ymsdk.net.callback.ResponseCallbackImpl;

final class MessageReadCallback extends ResponseCallbackImpl<BaseResponse> {
    final MessageHandler handler;

    MessageReadCallback(MessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onFailed(Throwable arg0, int errorno) {
    }

    @Override
    public final void onSuccess(BaseResponse obj) {
    }
}
