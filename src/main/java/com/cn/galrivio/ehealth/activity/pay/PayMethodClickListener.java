/*
 * Marks the tapped payment-method row as selected in PayActivity and records its number in
 * orderFlag. PayButtonClickListener reads orderFlag to choose which payment to start.
 */
package com.cn.galrivio.ehealth.activity.pay;

import android.view.View;

import com.cn.galrivio.ehealth.R;

final class PayMethodClickListener implements View.OnClickListener {
    final PayActivity activity;

    PayMethodClickListener(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // All four icons are reset first, so only the tapped row ends up showing the selected
        // image.
        activity.balanceImg.setImageResource(R.drawable.item_select_unselected);
        activity.zfbImg.setImageResource(R.drawable.item_select_unselected);
        activity.wxImg.setImageResource(R.drawable.item_select_unselected);
        activity.bankImg.setImageResource(R.drawable.item_select_unselected);
        // Mapping: balance 0, Alipay 1, WeChat 2, bank 3. A click from any other view leaves every
        // icon unselected and orderFlag unchanged.
        switch (id) {
            case R.id.balance_pay:
                activity.balanceImg.setImageResource(R.drawable.item_select_selected);
                activity.orderFlag = 0;
                break;
            case R.id.AliPay:
                activity.zfbImg.setImageResource(R.drawable.item_select_selected);
                activity.orderFlag = 1;
                break;
            case R.id.WXinPay:
                activity.wxImg.setImageResource(R.drawable.item_select_selected);
                activity.orderFlag = 2;
                break;
            case R.id.bankpay:
                activity.bankImg.setImageResource(R.drawable.item_select_selected);
                activity.orderFlag = 3;
                break;
        }
    }
}
