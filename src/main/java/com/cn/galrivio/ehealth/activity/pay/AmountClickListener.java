/*
 * Fills the amount field with a fixed value for the tapped preset: rb_diDi 500.00, rb_diZhong
 * 1000.00, rb_diGao 2000.00. Any other id leaves the text unchanged.
 */
package com.cn.galrivio.ehealth.activity.pay;

import android.view.View;

import com.cn.galrivio.ehealth.R;

/**
 * 选择固定充值金额：把金额填入金额输入框，支付按钮从输入框读取金额
 */
final class AmountClickListener implements View.OnClickListener {
    final RechargeActivity activity;

    AmountClickListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Focus is dropped first, so a later tap into the field counts as a new focus gain and
        // CustomMoneyFocusListener marks the custom option again.
        activity.mCustomMoney.clearFocus();
        switch (view.getId()) {
            case R.id.rb_diDi:
                activity.mCustomMoney.setText("500.00");
                break;
            case R.id.rb_diZhong:
                activity.mCustomMoney.setText("1000.00");
                break;
            case R.id.rb_diGao:
                activity.mCustomMoney.setText("2000.00");
                break;
        }
    }
}
