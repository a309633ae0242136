/*
 * When the amount field gains focus, mRechargeNormal is checked in the group mRGParent. Losing
 * focus changes nothing, so that selection stays.
 */
package com.cn.galrivio.ehealth.activity.pay;

import android.view.View;

/**
 * 输入自定义金额时选中“自定义”一项
 */
final class CustomMoneyFocusListener implements View.OnFocusChangeListener {
    final RechargeActivity activity;

    CustomMoneyFocusListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            activity.mRGParent.check(activity.mRechargeNormal.getId());
        }
    }
}
