/*
 * Confirms the picked usable coupon. With no pick it only shows a toast; otherwise it returns the
 * coupon id and value as strings and closes the picker.
 */
package com.cn.galrivio.ehealth.activity.coupon;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

final class CouponConfirmListener implements View.OnClickListener {
	final CouponListCallback callback;

	CouponConfirmListener(CouponListCallback callback) {
		this.callback = callback;
	}

	public final void onClick(View v) {
		if(callback.activity.selectedCoupon == null) {
			Toast.makeText(callback.activity, "请选择优惠券！", Toast.LENGTH_SHORT).show();
		} else {
			String coupondId = callback.activity.selectedCoupon.getId();
			String price = callback.activity.selectedCoupon.getValue();
			
			Intent intent = new Intent();
			intent.putExtra("COUPONID", coupondId);
			intent.putExtra("COUPONMONEY", price);
			
			// OrderCreateActivity accepts only result code 10 together with request code 20001, so
			// any other code here would be ignored there.
			callback.activity.setResult(10, intent);
			
			callback.activity.finish();
		}
	}
}
