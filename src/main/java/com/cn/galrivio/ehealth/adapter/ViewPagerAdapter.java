package com.cn.galrivio.ehealth.adapter;

import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the pages of a tabbed ViewPager and installs a CyclePagerAdapter over them on the pager.
 * The tab index is kept in step by the page listeners, so a tab tap can move by the difference.
 */
public class ViewPagerAdapter {
    List<View> listViews;
    boolean isCycle;
    private final ViewPager viewPager;
    private int currentIndex;

    public ViewPagerAdapter(ArrayList<View> pages, ViewPager viewPager) {
        this.listViews = pages;
        this.viewPager = viewPager;
        viewPager.setAdapter(new CyclePagerAdapter(this));
    }

    /**
     * Shows the page of the given tab index, moving from the current position by the difference,
     * which also holds when the pager cycles.
     */
    public void setViewPagesetCurrentItem(int index) {
        viewPager.setCurrentItem(viewPager.getCurrentItem() + index - currentIndex);
    }

    public void setCureentRadioButtontIndex(int index) {
        this.currentIndex = index;
    }
}
