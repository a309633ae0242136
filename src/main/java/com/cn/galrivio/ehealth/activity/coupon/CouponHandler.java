/*
 * Records which coupon the user tapped: a message with what 8000 carries a CouponBean, which
 * becomes the activity's selectedCoupon; other messages are ignored.
 */
package com.cn.galrivio.ehealth.activity.coupon;

import android.os.Handler;
import android.os.Message;

import com.cn.galrivio.ehealth.bean.coupon.CouponBean;

final class CouponHandler extends Handler {
	final ChoiceCouponActivity activity;

	CouponHandler(ChoiceCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 8000:
			activity.selectedCoupon = (CouponBean) msg.obj;
			break;
		}
	}
}
