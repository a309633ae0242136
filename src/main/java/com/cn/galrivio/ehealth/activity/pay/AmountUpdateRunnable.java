/*
 * Fills PayActivity's amount views from an order-amount JSON response and preselects a payment
 * method by comparing the cached member balance with the total. It touches views, so it must run
 * on the UI thread. It closes the loading indicator at the end.
 */
package com.cn.galrivio.ehealth.activity.pay;

import android.view.View;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.bean.Member;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.yunmall.ymsdk.widget.YmProgressLoading;

import org.json.JSONObject;

final class AmountUpdateRunnable implements Runnable {
    final PayActivity activity;
    final Object response;

    AmountUpdateRunnable(PayActivity payActivity, Object obj) {
        this.activity = payActivity;
        this.response = obj;
    }

    @Override
    public final void run() {
        JSONObject res = (JSONObject) this.response;
        // A missing amount or total_amount reads as 0, so an empty response shows zero amounts.
        double orderAmount = res.optDouble("amount",0);
        double totalAmount = res.optDouble("total_amount", 0);
        EHealthApplication ia = (EHealthApplication) this.activity.getApplication();
        Member memberModel = ia.getMember();
        // The balance comes from the cached member, not from the response. parseDouble throws if
        // total_amount is null or not numeric, and the loading indicator is then left open.
        double balance = Double.parseDouble(memberModel.total_amount);
        this.activity.mtvAmount.setText(String.format(this.activity.getResources().getString(R.string.jiancha_jiesuan),orderAmount));
        this.activity.mtvCash.setText(String.valueOf(totalAmount));
        this.activity.mBalanceMoney.setText("当前账户余额为："+String.valueOf(balance)+"元");
        // Example: a balance of 200 and a total of 150 keep balance payment visible and click it
        // to select it. A balance of 100 hides it and selects Alipay. Equal values count as
        // enough.
        if(balance >= totalAmount) {
            this.activity.mBalancePay.setVisibility(View.VISIBLE);
            this.activity.mBalancePay.performClick();
            this.activity.mRoot.setVisibility(View.VISIBLE);
        } else {
            this.activity.mBalancePay.setVisibility(View.GONE);
            this.activity.mAliPay.performClick();
            this.activity.mRoot.setVisibility(View.VISIBLE);
        }
        // PayButtonClickListener passes orderCode to Alipay and WeChat, so those methods receive
        // the total as a string.
        activity.orderCode = String.valueOf(totalAmount);
        YmProgressLoading.close();
    }
}
