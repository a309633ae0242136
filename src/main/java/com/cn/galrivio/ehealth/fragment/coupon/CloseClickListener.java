/*
 * Finishes the hosting activity when the back button is tapped.
 */
package com.cn.galrivio.ehealth.fragment.coupon;

import android.view.View;

// 关闭
final class CloseClickListener implements View.OnClickListener {
    CloseClickListener(final CheckCouponFragment fragment) {
        this.fragment = fragment;
    }

    final CheckCouponFragment fragment;

    @Override
    public final void onClick(final View v) {
        fragment.activity.finish();
    }
}
