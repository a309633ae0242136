/*
 * Keeps the tabs in step with swipes: on each page selection it reduces the index modulo the page
 * count, passes it to the pager adapter and checks the matching radio button.
 */
package com.cn.galrivio.ehealth.activity.coupon;

import android.support.v4.view.ViewPager;

final class TabPageChangeListener implements ViewPager.OnPageChangeListener {
	final ChoiceCouponActivity activity;

	TabPageChangeListener(ChoiceCouponActivity activity) {
		this.activity = activity;
	}

	public final void onPageScrollStateChanged(int arg0) {
	}

	public final void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	public final void onPageSelected(int arg0) {
		// With two pages, index 3 maps to tab 1.
		int i = arg0 % activity.pageViews.size();
		activity.pagerAdapter.setCureentRadioButtontIndex(i);
		activity.tabButtons.get(i).setChecked(true);
	}
}
