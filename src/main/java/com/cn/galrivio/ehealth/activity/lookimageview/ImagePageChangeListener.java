/*
 * Keeps the page indicator text in step with the pager. Only page selection is handled; scroll
 * progress and scroll state events are ignored.
 */
package com.cn.galrivio.ehealth.activity.lookimageview;

import android.support.v4.view.ViewPager;

import com.cn.galrivio.ehealth.R;

final class ImagePageChangeListener implements ViewPager.OnPageChangeListener {
	final ImagePagerActivity activity;

	ImagePageChangeListener(ImagePagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPageScrollStateChanged(int paramInt) {
	}

	@Override
	public final void onPageScrolled(int paramInt1, float paramFloat, int paramInt2) {
	}

	@Override
	public final void onPageSelected(int paramInt) {
		// Pages are zero-based, so selecting position 2 of 5 formats 3 and 5 into the indicator
		// string.
		String text = activity.getString(R.string.viewpager_indicator, paramInt + 1, activity.viewPager.getAdapter().getCount());
		activity.pageIndicator.setText(text);
	}
}
