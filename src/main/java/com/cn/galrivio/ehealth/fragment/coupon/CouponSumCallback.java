/*
 * Writes the coupon counts into the three tab labels when the count request succeeds.
 */
package com.cn.galrivio.ehealth.fragment.coupon;

import com.cn.galrivio.ehealth.bean.coupon.CouponSumResult;
import com.yunmall.ymsdk.net.callback.ResponseCallbackImpl;

final class CouponSumCallback extends ResponseCallbackImpl<CouponSumResult> {

    CouponSumCallback(final CheckCouponFragment fragment) {
        this.fragment = fragment;

    }

    final CheckCouponFragment fragment;

    /**
     * On failure the tabs keep the text from the layout.
     */
    @Override
    public final void onFailed(final Throwable err, final int errorNumber) {

    }

    @Override
    public final void onSuccess(CouponSumResult data) {
        CouponSumResult couponSumResult = data;
        // 刷新总计
        if (couponSumResult.getCode() == 1) {
            // Tab index matches page order; a count of 4 unused coupons gives "未使用（4）".
            fragment.radioButtons.get(0).setText("未使用（" + couponSumResult.getNoshiyong() + "）");
            fragment.radioButtons.get(1).setText("已过期（" + couponSumResult.getGuoqi() + "）");
            fragment.radioButtons.get(2).setText("已使用（" + couponSumResult.getShiyong() + "）");

        }
    }
}
