/*
 * Fills in the consultation fee. On code 1 it shows the value after a yuan sign and keeps it in
 * amount for the order intent; failures are ignored.
 */
package com.cn.galrivio.ehealth.activity.consultation;

import com.cn.galrivio.ehealth.bean.orderinfo.OrderMoney;
import com.yunmall.ymsdk.net.callback.ResponseCallbackImpl;

final class OrderMoneyCallback extends ResponseCallbackImpl<OrderMoney> {
	final ConsultationActivity activity;

	OrderMoneyCallback(ConsultationActivity activity) {
		this.activity = activity;
	}

	public final void onFailed(Throwable t, int errorNo) {
	}

	public final void onSuccess(OrderMoney t) {
		OrderMoney money = t;
		if (money.getCode() == 1) {
			activity.amountText.setText("￥ " + money.getValues());
			activity.amount =money.getValues();
		}
	}
}
