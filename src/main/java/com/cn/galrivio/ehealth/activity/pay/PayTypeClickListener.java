/*
 * Marks the tapped pay-method row with the selected image and stores that row's number in
 * activity.payType. For example, tapping rl_weiChat clears all four marks, sets wxImg to selected
 * and sets payType to 2.
 */
package com.cn.galrivio.ehealth.activity.pay;

import android.view.View;

import com.cn.galrivio.ehealth.R;

/**
 * Picks the pay method: payType 0 balance, 1 Alipay, 2 WeChat, 3 bank, read by startPay.
 */
final class PayTypeClickListener implements View.OnClickListener {
    /**
     * The screen whose four mark images and payType field this listener writes.
     */
    final RechargeActivity activity;

    PayTypeClickListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // All four marks are reset first so at most one shows as selected.
        activity.balanceImg.setImageResource(R.drawable.item_select_unselected);
        activity.zfbImg.setImageResource(R.drawable.item_select_unselected);
        activity.wxImg.setImageResource(R.drawable.item_select_unselected);
        activity.bankImg.setImageResource(R.drawable.item_select_unselected);
        // A view whose id matches none of the four rows leaves every mark unselected and payType
        // unchanged.
        switch (view.getId()) {
            case R.id.rl_yue:
                activity.balanceImg.setImageResource(R.drawable.item_select_selected);
                activity.payType = 0;
                break;
            case R.id.rl_aliPay:
                activity.zfbImg.setImageResource(R.drawable.item_select_selected);
                activity.payType = 1;
                break;
            case R.id.rl_weiChat:
                activity.wxImg.setImageResource(R.drawable.item_select_selected);
                activity.payType = 2;
                break;
            case R.id.rl_bank:
                activity.bankImg.setImageResource(R.drawable.item_select_selected);
                activity.payType = 3;
                break;
        }
    }
}
