/*
 * Reports the outcome of the refund request. Code 1 shows a success toast and closes the refund
 * screen; any other code shows the server's message, and a failure shows a fixed error toast, both
 * leaving the screen open for another attempt.
 */
package com.cn.galrivio.ehealth.activity.refund;

import android.widget.Toast;

import com.cn.galrivio.ehealth.request.BaseResponse;
import com.yunmall.ymsdk.net.callback.ResponseCallbackImpl;

final class RefundResponseCallback extends ResponseCallbackImpl<BaseResponse> {
	final RefundMoneyActivity activity;

	RefundResponseCallback(RefundMoneyActivity refundMoneyActivity) {
		this.activity = refundMoneyActivity;
	}

	@Override
	public final void onFailed(Throwable throwable, int code) {
		Toast.makeText(activity, "退款申请失败", Toast.LENGTH_LONG).show();
	}

	@Override
	public final void onSuccess(BaseResponse object) {
		BaseResponse response = object;
		if(response.getCode() == 1){
			Toast.makeText(activity, "退款申请成功", Toast.LENGTH_LONG).show();
			activity.finish();
		}else{
			Toast.makeText(activity, response.getMsg(), Toast.LENGTH_LONG).show();
		}
	}
}
