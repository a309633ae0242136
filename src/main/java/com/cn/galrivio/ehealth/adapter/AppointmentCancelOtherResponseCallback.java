/*
 * Handles the server reply to a cancel sent with state "1". A response code of 1 shows a success
 * toast and posts an empty message 100 to the adapter's handler; any other code toasts the
 * server's message text. Context and handler are reached through two parent hops: confirm
 * listener, then click listener.
 */
package com.cn.galrivio.ehealth.adapter;

import android.widget.Toast;

import com.cn.galrivio.ehealth.request.BaseResponse;
import com.yunmall.ymsdk.net.callback.ResponseCallbackImpl;

/**
 * 取消挂号接收
 * 
 */
final class AppointmentCancelOtherResponseCallback extends ResponseCallbackImpl<BaseResponse> {
    final AppointmentCancelOtherConfirmListener parent;

    AppointmentCancelOtherResponseCallback(AppointmentCancelOtherConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onSuccess(BaseResponse obj) {
        BaseResponse baseResponse = obj;

        if (baseResponse.getCode() == 1) {
            Toast.makeText(parent.parent.adapter.context, "取消成功", Toast.LENGTH_SHORT).show();
            parent.parent.adapter.handler.sendEmptyMessage(100);
        } else {
            Toast.makeText(parent.parent.adapter.context, baseResponse.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onFailed(Throwable t, int code) {

    }

}
