/*
 * Shows the user's coupon count on the order screen: on code 1 the response count is formatted
 * with the coupon_number string into mNumber. The loading dialog opened by OrderCreateActivity
 * closes on success and on failure.
 */
package com.cn.galrivio.ehealth.activity.coupon;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.bean.coupon.CouponSumResult;
import com.yunmall.ymsdk.net.callback.ResponseCallbackImpl;
import com.yunmall.ymsdk.widget.YmProgressLoading;

final class CouponSumCallback extends ResponseCallbackImpl<CouponSumResult> {
	final OrderCreateActivity activity;

	CouponSumCallback(OrderCreateActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFailed(Throwable arg0, int arg1) {
		YmProgressLoading.close();
	}

	@Override
	public final void onSuccess(CouponSumResult data) {
		CouponSumResult result = data;
		int code = result.getCode();
		
		if(code == 1) {
			activity.mNumber.setText(String.format(activity.getResources().getString(R.string.coupon_number), result.getNoshiyong()));
		}
		
		YmProgressLoading.close();
	}
}
