/*
 * Handles the reply to the order-creation request that follows a case upload. The dialog closes
 * first. Code 1 opens PayActivity with the order number and id and then finishes the order screen;
 * any other code shows the server's message as a toast.
 */
package com.cn.galrivio.ehealth.activity.coupon;

import android.content.Intent;
import android.widget.Toast;

import com.cn.galrivio.ehealth.activity.pay.PayActivity;
import com.cn.galrivio.ehealth.bean.orderinfo.OrderInfoBean;
import com.yunmall.ymsdk.net.callback.ResponseCallbackImpl;
import com.yunmall.ymsdk.widget.YmProgressLoading;

final class CreateOrderCallback extends ResponseCallbackImpl<OrderInfoBean> {
	final OrderCreateActivity activity;

	CreateOrderCallback(OrderCreateActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFailed(Throwable arg0, int arg1) {
		YmProgressLoading.close();
	}

	@Override
	public final void onSuccess(OrderInfoBean data) {
		OrderInfoBean bean = data;
		
		YmProgressLoading.close();
		
		if (bean.code == 1) {
			// 跳转到支付页
			Intent intent = new Intent(activity, PayActivity.class);
			intent.putExtra("ORDERNO", bean.getOrder_no());
			intent.putExtra("ORDERID", bean.getOrder_id());
			activity.startActivity(intent);
			
			// Finishing after startActivity takes the order screen off the back stack, so Back
			// from payment does not return to it.
			activity.finish();
		} else {
			Toast.makeText(activity, bean.msg, Toast.LENGTH_SHORT).show();
		}
	}
}
