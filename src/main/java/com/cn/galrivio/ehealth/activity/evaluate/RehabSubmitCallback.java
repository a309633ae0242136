/*
 * Reports the outcome of the rehabilitation submission by toast. A response code of 1 finishes
 * RehabilitationActivity, and any other code shows the server's message.
 */
package com.cn.galrivio.ehealth.activity.evaluate;

import android.widget.Toast;

import com.cn.galrivio.ehealth.request.BaseResponse;
import com.yunmall.ymsdk.net.callback.ResponseCallbackImpl;

/**
 * 康复评估----提交返回
 *
 */
final class RehabSubmitCallback extends ResponseCallbackImpl<BaseResponse> {

    final RehabilitationActivity activity;

    RehabSubmitCallback(RehabilitationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailed(Throwable e, int status) {
        // A failed request only shows a toast; the form stays open.
        Toast.makeText(activity, "提交失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(BaseResponse response) {
        BaseResponse result = response;
        // Codes other than 1 leave the activity open with its current input.
        if (result.getCode() == 1) {
            Toast.makeText(activity, "提交成功", Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            Toast.makeText(activity, result.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
