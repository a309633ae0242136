/*
 * Fills DrawbackActivity's order views from activity.order and the application's Member, then
 * computes the amount shown as returned. Nothing is filled when there is no order or its order
 * number is null or empty.
 */
package com.cn.galrivio.ehealth.activity;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.bean.Member;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.Tools;

final class OrderInfoFillRunnable implements Runnable {

	final DrawbackActivity activity;

	OrderInfoFillRunnable(DrawbackActivity drawbackactivity) {
		super();
		activity = drawbackactivity;
	}

	public final void run() {
		// Returning here leaves all the order views as they were.
		if (activity.order == null || activity.order.order_no == null
				|| activity.order.order_no.length() <= 0) {
			return;
		} else {
			Member member = ((EHealthApplication) activity.getApplication())
					.getMember();
			activity.orderIdTxtView.setText(activity.order.order_no);
			activity.orderDateTxtView.setText(Tools
					.timeLongToString(activity.order.order_time));
			activity.orderNameTxtView.setText(member.truename);
			activity.orderServiceTxtView.setText(activity.order.type);
			activity.orderCashTrueTxtView.setText(String.format(
					activity.getString(R.string.drawback_amount),
					activity.order.order_amount));
			activity.orderBackPerTxtView.setText(String.format(
					activity.getString(R.string.drawback_back_percent),
					activity.order.backPer));
			// order_amount and backPer must both be integer strings, or parseInt throws
			// NumberFormatException. Trace: amount "1000" and percent "80" give 1000*80/100 = 800
			// in int arithmetic, Math.round keeps 800, and the division below shows 8.0.
			double d = Math.round(Integer.parseInt(activity.order.order_amount)
					* Integer.parseInt(activity.order.backPer) / 100);
			d /= 100D;
			activity.orderBackCashTxtView.setText(String.valueOf(d));
			return;
		}
	}
}
