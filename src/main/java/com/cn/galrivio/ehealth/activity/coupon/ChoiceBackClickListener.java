/*
 * Closes the coupon-choice screen when its title-bar back icon is tapped. No result is set for the
 * caller.
 */
package com.cn.galrivio.ehealth.activity.coupon;

import android.view.View;

final class ChoiceBackClickListener implements View.OnClickListener {
	final ChoiceCouponActivity activity;

	ChoiceBackClickListener(ChoiceCouponActivity activity) {
		this.activity = activity;
	}
	
	public final void onClick(View v) {
		activity.finish();
	}
}
