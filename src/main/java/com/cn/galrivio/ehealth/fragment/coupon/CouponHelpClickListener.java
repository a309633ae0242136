/*
 * Opens WebActivity with the WEB_TAG extra set to "coupon" when the usage-instructions label is
 * tapped.
 */
package com.cn.galrivio.ehealth.fragment.coupon;

import android.content.Intent;
import android.view.View;

import com.cn.galrivio.ehealth.activity.WebActivity;

// 使用说明
final class CouponHelpClickListener implements View.OnClickListener {
    CouponHelpClickListener(final CheckCouponFragment fragment) {
        this.fragment = fragment;
    }

    final CheckCouponFragment fragment;

    @Override
    public final void onClick(final View v) {
        Intent intent = new Intent(fragment.activity, WebActivity.class);
        intent.putExtra("WEB_TAG", "coupon");
        fragment.startActivity(intent);
    }
}
