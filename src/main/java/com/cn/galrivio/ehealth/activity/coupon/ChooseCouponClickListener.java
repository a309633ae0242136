/*
 * Opens the coupon picker from the order screen, passing the current coupon id and the source
 * flag; OrderCreateActivity.onActivityResult checks for request code 20001.
 */
package com.cn.galrivio.ehealth.activity.coupon;

import android.content.Intent;
import android.view.View;

final class ChooseCouponClickListener implements View.OnClickListener {
	final OrderCreateActivity activity;

	ChooseCouponClickListener(OrderCreateActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(activity, ChoiceCouponActivity.class);
		intent.putExtra("COUPONID", activity.couponId);
		intent.putExtra("FROM", activity.fromFlag);
		activity.startActivityForResult(intent, 20001);
	}
}
