/*
 * Handles the pay button in two modes chosen by activity.from. In recharge mode (from 1) the typed
 * amount is parsed and kept in activity.amount, and an order request is sent once the progress
 * dialog shows. In the other mode payment starts 500 ms later through PayDelayRunnable.
 */
package com.cn.galrivio.ehealth.activity.pay;

import android.view.View;

import com.cn.galrivio.ehealth.util.MethodUtil;
import com.cn.galrivio.ehealth.view.dialog.ProgressDialog;

/**
 * 支付按钮：充值时先检查金额并向服务器取充值订单，订单支付时直接按所选方式支付
 */
final class RechargePayClickListener implements View.OnClickListener {
    final RechargeActivity activity;

    RechargePayClickListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.from == 1) {
            String money = activity.mCustomMoney.getText().toString().trim();
            double value;
            try {
                // Worked cases: "abc" throws and becomes 0, and "0" stays 0, so both show the
                // toast; "500.00" gives 500 and goes on.
                value = Double.parseDouble(money);
            } catch (NumberFormatException e) {
                value = 0;
            }
            if (value <= 0) {
                MethodUtil.showToast(activity, "请输入正确的充值金额");
                return;
            }
            activity.amount = value;
            if (ProgressDialog.show(activity, false, true)) {
                // The trimmed text is sent exactly as typed, not the parsed double.
                activity.requestRechargeOrder(money);
            }
        } else if (ProgressDialog.show(activity, false, true)) {
            // The order id and serial number came with the intent, so payment starts once the
            // dialog is up.
            activity.handler.postDelayed(new PayDelayRunnable(this), 500L);
        }
    }
}
