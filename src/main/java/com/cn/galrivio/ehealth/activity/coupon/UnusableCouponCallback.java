/*
 * Fills the unusable-coupon page when its list request replies. On code 1 it shows the total in
 * the second tab, stores the list and displays it with no row pre-checked. Any other code, and any
 * failure, only closes the loading dialog.
 */
package com.cn.galrivio.ehealth.activity.coupon;


import com.cn.galrivio.ehealth.adapter.coupon.CouponLsitViewAdapter;
import com.cn.galrivio.ehealth.bean.coupon.CouponListResult;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.yunmall.ymsdk.net.callback.ResponseCallbackImpl;
import com.yunmall.ymsdk.widget.YmProgressLoading;

final class UnusableCouponCallback extends ResponseCallbackImpl<CouponListResult> {
	final ChoiceCouponActivity activity;
	final PullToRefreshListView listView;

	UnusableCouponCallback(ChoiceCouponActivity activity, PullToRefreshListView listView) {
		this.activity = activity;
		this.listView = listView;
	}

	@Override
	public final void onFailed(Throwable arg0, int arg1) {
		YmProgressLoading.close();
	}

	@Override
	public final void onSuccess(CouponListResult data) {
		CouponListResult result = data;
		int code = result.getCode();
		
		if(code == 1) {
			activity.tabButtons.get(1).setText("不可用优惠券（" + result.getTotal() + "）");
			// Unlike the usable page, a null or empty list is stored and passed on as it is, with
			// no tip text.
			activity.unavailableCoupons = result.getList();
			// -2 marks no row as checked, the same value the usable page uses when nothing
			// matches; this page gets the same handler as the usable page.
			CouponLsitViewAdapter adapter = new CouponLsitViewAdapter(activity, activity.unavailableCoupons , 1, activity.handler, -2);
			listView.setAdapter(adapter);
			adapter.notifyDataSetChanged();
		}
		
		YmProgressLoading.close();
	}
}
