/*
 * When a page is swiped into view, this checks the matching tab and passes the same index to the
 * pager adapter.
 */
package com.cn.galrivio.ehealth.fragment.coupon;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

final class CouponPageChangeListener implements ViewPager.OnPageChangeListener {

    CouponPageChangeListener(final CheckCouponFragment fragment) {
        this.fragment = fragment;
    }

    final CheckCouponFragment fragment;

    @Override
    public final void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

    }

    @Override
    public final void onPageSelected(final int arg0) {
        // The modulo maps a position to a tab index; with three pages, position 4 gives 1, and
        // positions 0 to 2 stay as they are.
        int current = arg0 % fragment.pageViews.size();
        fragment.pagerAdapter.setCureentRadioButtontIndex(current);
        final RadioButton temb = fragment.radioButtons.get(current);
        // setChecked does not fire the tab's OnClickListener, so this does not loop back into the
        // fragment's onClick.
        temb.setChecked(true);
    }

    @Override
    public final void onPageScrollStateChanged(final int arg0) {
    }
}
