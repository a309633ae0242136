/*
 * Handles the server reply to a confirm-completion request, reaching the adapter through the chain
 * dialog listener, then click listener, then adapter.
 */
package com.cn.galrivio.ehealth.adapter;

import android.widget.Toast;

import com.cn.galrivio.ehealth.request.BaseResponse;
import com.yunmall.ymsdk.net.callback.ResponseCallbackImpl;

final class CompleteAppointmentCallback extends ResponseCallbackImpl<BaseResponse> {
    final CompleteAppointmentDialogListener parent;

    CompleteAppointmentCallback(CompleteAppointmentDialogListener completeAppointmentDialogListener) {
        super();
        parent = completeAppointmentDialogListener;
    }

    @Override
    public final void onFailed(Throwable throwable, int i) {
    }

    @Override
    public final void onSuccess(BaseResponse obj) {
        // Code 1 is treated as success: show the fixed confirmation toast and post empty message
        // 100 to the adapter's handler; the return stops the server-message toast from also
        // showing.
        if (obj.getCode() == 1) {
            Toast.makeText(parent.parent.adapter.context, "确认成功", Toast.LENGTH_SHORT).show();
            parent.parent.adapter.handler.sendEmptyMessage(100);
            return;
        }
        Toast.makeText(parent.parent.adapter.context, obj.getMsg(), Toast.LENGTH_SHORT).show();
    }
}
