/*
 * Hands a view pager a fixed list of prebuilt grid pages. instantiateItem adds the page's own view
 * to the container and returns that view as the page key. This lets isViewFromObject match by
 * identity, and destroyItem removes the same view.
 */
package com.cn.galrivio.ehealth.adapter.doctordetail;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import java.util.List;

/**
 * 预约时间GridView外ViewPager的PagerAdapter
 */
public class SchedulePagerAdapter extends PagerAdapter{
    private List<GridView> pages;

    public SchedulePagerAdapter(Context context,List<GridView> pages){
        this.pages = pages;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return this.pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pages.get(position));
        return pages.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
