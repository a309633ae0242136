/*
 * Handles the reply to a direct booking placed from the order screen. The dialog closes first. On
 * code 1 it opens PayActivity with the order number, using the response content as the order id,
 * then finishes the order screen; any other code shows a booking-failed toast.
 */
package com.cn.galrivio.ehealth.activity.coupon;

import android.content.Intent;
import android.widget.Toast;

import com.cn.galrivio.ehealth.activity.pay.PayActivity;
import com.cn.galrivio.ehealth.bean.DoctorPlaceOrder;
import com.yunmall.ymsdk.net.callback.ResponseCallbackImpl;
import com.yunmall.ymsdk.widget.YmProgressLoading;

final class PlaceOrderCallback extends ResponseCallbackImpl<DoctorPlaceOrder> {
	final PlaceOrderClickListener owner;

	PlaceOrderCallback(PlaceOrderClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onFailed(Throwable t, int errorNo) {
		YmProgressLoading.close();
	}

	@Override
	public final void onSuccess(DoctorPlaceOrder data) {
		DoctorPlaceOrder orderBean = data;
		YmProgressLoading.close();
		
		if (orderBean.code == 1) {
			Intent intent = new Intent(owner.activity, PayActivity.class);
			intent.putExtra("ORDERNO", orderBean.getOrder_no());
			intent.putExtra("ORDERID", orderBean.getContent());
			owner.activity.startActivity(intent);
			
			owner.activity.finish();
		} else {
			Toast.makeText(owner.activity, "预约失败", Toast.LENGTH_SHORT).show();
		}
	}
}
