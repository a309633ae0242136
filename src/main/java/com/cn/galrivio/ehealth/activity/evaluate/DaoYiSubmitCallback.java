/*
 * Handles the server reply to the EvaluateDaoYiActivity submission. It closes the progress dialog
 * the activity opened before sending the request, and it reports the outcome by toast. Only a
 * response code of 1 finishes the activity.
 */
package com.cn.galrivio.ehealth.activity.evaluate;

import android.widget.Toast;

import com.cn.galrivio.ehealth.request.BaseResponse;
import com.yunmall.ymsdk.net.callback.ResponseCallbackImpl;
import com.yunmall.ymsdk.widget.YmProgressLoading;

/**
 * 导医评估----提交返回
 *
 */
final class DaoYiSubmitCallback extends ResponseCallbackImpl<BaseResponse> {

    final EvaluateDaoYiActivity activity;

    DaoYiSubmitCallback(EvaluateDaoYiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailed(Throwable e, int status) {
        YmProgressLoading.close();
        Toast.makeText(activity, "提交失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(BaseResponse response) {
        BaseResponse result = response;
        // A code of 1 counts as success. Any other code shows the server's own message and leaves
        // the form open.
        if (result.getCode() == 1) {
            Toast.makeText(activity, "提交成功", Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            Toast.makeText(activity, result.getMsg(), Toast.LENGTH_SHORT).show();
        }
        // Closing the dialog after the branch covers both the success code and the error code;
        // onFailed closes it on its own path.
        YmProgressLoading.close();
    }
}
