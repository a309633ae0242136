/*
 * Closes the order-confirmation screen when its title-bar back icon is tapped, without placing an
 * order.
 */
package com.cn.galrivio.ehealth.activity.coupon;

import android.view.View;

final class OrderBackClickListener implements View.OnClickListener {
	final OrderCreateActivity activity;

	OrderBackClickListener(OrderCreateActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.finish();
	}
}
