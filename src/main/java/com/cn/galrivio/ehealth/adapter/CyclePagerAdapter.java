/*
 * Feeds the views held by a ViewPagerAdapter into a ViewPager. When cycling is on, it reports a
 * huge page count and maps each page position back onto the view list with a modulo, so the pages
 * loop.
 */
package com.cn.galrivio.ehealth.adapter;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 轮播图
 *
 */
final class CyclePagerAdapter extends PagerAdapter {
	final ViewPagerAdapter adapter;

	CyclePagerAdapter(ViewPagerAdapter adapter) {
		this.adapter = adapter;
	}

	public final void destroyItem(View view, int position, Object object) {
	}

	public final void finishUpdate(View view) {
	}

	public final int getCount() {
		// Looping needs at least three views; with fewer views, or with isCycle false, the real
		// size is returned and paging stops at the ends.
		return adapter.isCycle && adapter.listViews.size() >= 3 ? Integer.MAX_VALUE : adapter.listViews.size();
	}

	public final Object instantiateItem(View view, int position) {
		// With 4 views, position 10 maps to index 2. Any exception from addView is swallowed, so
		// the same view is still returned as the page key that isViewFromObject compares against.
		try {
			((ViewPager)view).addView(adapter.listViews.get(position % adapter.listViews.size()), 0);
		} catch (Exception ignore) {
		}
		return (adapter.listViews.get(position % adapter.listViews.size()));
	}

	public final boolean isViewFromObject(View view, Object object) {
		return view.equals(object);
	}

	public final void restoreState(Parcelable parcelable, ClassLoader classLoader) {
	}

	public final Parcelable saveState() {
		return null;
	}

	public final void startUpdate(View view) {
	}

}
