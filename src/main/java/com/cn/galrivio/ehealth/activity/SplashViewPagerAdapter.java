/*
 * Pager adapter whose pages are supplied views kept in a list, not inflated on demand. The key
 * returned for each page is the view itself. isViewFromObject can therefore compare by identity,
 * and destroyItem detaches that same view so it can be added again later.
 */
package com.cn.galrivio.ehealth.activity;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pager adapter over a fixed list of page views, one page per view.
 */
public class SplashViewPagerAdapter extends PagerAdapter {
    private final List<? extends View> views;

    public SplashViewPagerAdapter(Activity activity, List<? extends View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works because instantiateItem returns the page view itself as the key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Detaching is required for reuse: adding a view that still has a parent throws
        // IllegalStateException.
        container.removeView((View) object);
    }
}
