/*
 * Fills the usable-coupon page when the list request replies. On code 1 it shows the total in the
 * first tab. With a non-empty list it stores the coupons, finds the row matching the activity's
 * coupon id, sets the adapter and enables confirm. With a null or empty list it shows a no-coupon
 * tip and greys the button. Any other code leaves the page unchanged.
 */
package com.cn.galrivio.ehealth.activity.coupon;

import android.widget.Button;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.adapter.coupon.CouponLsitViewAdapter;
import com.cn.galrivio.ehealth.bean.coupon.CouponListResult;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.yunmall.ymsdk.net.callback.ResponseCallbackImpl;
import com.yunmall.ymsdk.widget.YmProgressLoading;

final class CouponListCallback extends ResponseCallbackImpl<CouponListResult> {
	final ChoiceCouponActivity activity;
	final PullToRefreshListView listView;
	final TextView tipView;
	final Button confirmButton;

	CouponListCallback(ChoiceCouponActivity activity, PullToRefreshListView listView, TextView tipView, Button confirmButton) {
		this.activity = activity;
		this.listView = listView;
		this.tipView = tipView;
		this.confirmButton = confirmButton;
	}

	@Override
	public final void onFailed(Throwable arg0, int arg1) {
		// A failure only closes the dialog; the page keeps its empty list and the confirm button
		// gets no listener.
		YmProgressLoading.close();
	}

	@Override
	public final void onSuccess(CouponListResult data) {
		CouponListResult result = data;
		int code = result.getCode();
		
		if(code == 1) {
			/*可用优惠卷个数*/
			activity.tabButtons.get(0).setText("可用优惠券（" + result.getTotal() + "）");
			
			if(result.getList() != null && result.getList().size() > 0) {
				/*可用优惠卷列表*/
				activity.availableCoupons = result.getList();
				
				// -2 means no row is pre-checked. If ids repeat, the last match wins: matches at
				// indexes 1 and 3 give 3.
				int checkedId = -2;
				if(activity.couponId != null && !"".equals(activity.couponId)) {
					for (int i = 0; i < activity.availableCoupons.size(); i++) {
						if(activity.availableCoupons.get(i).getId().equals(activity.couponId)) {
							checkedId = i;
						}
					}
				}
				
				CouponLsitViewAdapter adapter = new CouponLsitViewAdapter(activity, activity.availableCoupons , 1, activity.handler, checkedId);
				listView.setAdapter(adapter);
				adapter.notifyDataSetChanged();
				
				tipView.setText("确认使用优惠券");
				confirmButton.setBackgroundResource(R.drawable.confirm_button);
				confirmButton.setOnClickListener(new CouponConfirmListener(this));
			} else {
				tipView.setText("暂无优惠券");
				confirmButton.setBackgroundColor(activity.getResources().getColor(R.color.gray_999999));
			}
		}
		
		// Reached for every reply, including non-1 codes, so the dialog closes whatever the code.
		YmProgressLoading.close();
	}
}
