/*
 * Handles the coupon-list response for one page. One instance is made per page, bound to that
 * page's list view. A successful response fills the view through a new adapter, and any response
 * closes the loading overlay.
 */
package com.cn.galrivio.ehealth.fragment.coupon;

import com.cn.galrivio.ehealth.adapter.coupon.CouponLsitViewAdapter;
import com.cn.galrivio.ehealth.bean.coupon.CouponBean;
import com.cn.galrivio.ehealth.bean.coupon.CouponListResult;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.yunmall.ymsdk.net.callback.ResponseCallbackImpl;
import com.yunmall.ymsdk.widget.YmProgressLoading;

import java.util.List;

final class CouponListCallback extends ResponseCallbackImpl<CouponListResult> {
    CouponListCallback(final CheckCouponFragment fragment, final PullToRefreshListView mSwipeRefreshLayout) {
        this.fragment = fragment;
        this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    }

    final CheckCouponFragment fragment;
    final PullToRefreshListView mSwipeRefreshLayout;

    @Override
    public final void onFailed(final Throwable err, final int errorNumber) {

        // Failure leaves the list as it was; only the overlay is closed.
        YmProgressLoading.close();
    }

    @Override
    public final void onSuccess(CouponListResult data) {
        CouponListResult couponListResult = data;

        // Any other code leaves the list untouched but still falls through to close the overlay.
        if (couponListResult.getCode() == 1) {//请求成功
            final List<CouponBean> list = couponListResult.getList();


            // A fresh adapter is built for each response and replaces any earlier one on this list
            // view.
            CouponLsitViewAdapter couponLsitViewAdapter = new CouponLsitViewAdapter(fragment.activity,
                    list,
                    0,
                    null, -2);
            mSwipeRefreshLayout.setAdapter(couponLsitViewAdapter);
            couponLsitViewAdapter.notifyDataSetChanged();

        }


        YmProgressLoading.close();
    }
}
