/*
 * Robolectric test of the member's coupon screen opened with no extras. Each of the three tab
 * labels carries the count for one coupon state, and each pager page lists that state's coupons.
 * Tapping a tab moves the pager, the help link opens the web rules page, and back finishes the
 * screen.
 */
package com.cn.galrivio.ehealth.activity.coupon;

import static com.cn.galrivio.ehealth.activity.pay.OrderTestSupport.login;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.*;

import com.cn.galrivio.ehealth.*;
import com.cn.galrivio.ehealth.activity.WebActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/** My coupons, as the user tab opens it: counts and one page per state, and the rules page. */
@RunWith(RobolectricTestRunner.class)
public class CheckCouponActivityTest {

    /**
     * Reads the text of a TextView by id under any view, whether the screen's root or a list row.
     */
    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void countsAndListsByStateAndTheRulesPage() throws Exception {
        login("0");
        CheckCouponActivity a = Robolectric.buildActivity(CheckCouponActivity.class).setup().get();
        View root = a.getWindow().getDecorView();
        // The full-width bracket appears in the third label once its count is filled in, so
        // waiting on it avoids reading the labels before the server answers.
        TestServer.waitFor(() -> text(root, R.id.rb_coupon_three).contains("（"), 10000);
        // A new member: 10 元 and 20 元 unused, 5 元 expired.
        assertEquals("未使用（2）", text(root, R.id.rb_coupon_one));
        assertEquals("已过期（1）", text(root, R.id.rb_coupon_two));
        assertEquals("已使用（0）", text(root, R.id.rb_coupon_three));

        ViewPager pager = (ViewPager) a.findViewById(R.id.vp_container);
        ListView[] lists = new ListView[3];
        // Expected data rows per page, in tab order: unused, expired, used.
        int[] rows = { 2, 1, 0 };
        for (int p = 0; p < 3; p++) {
            // instantiateItem makes each page's view even if the pager has not created it yet, so
            // all three lists can be checked.
            ListView list = lists[p] = ((PullToRefreshListView) ((View) pager.getAdapter().instantiateItem(pager, p))
                    .findViewById(R.id.listview)).getRefreshableView();
            // n is copied from the loop so the wait lambda captures a value that does not change.
            int n = rows[p];
            // Header views are subtracted so only coupon rows are counted.
            TestServer.waitFor(() -> list.getAdapter() != null && list.getCount() - list.getHeaderViewsCount() == n, 10000);
        }
        a.findViewById(R.id.rb_coupon_two).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, pager.getCurrentItem());
        // The first child after the header views is the expired 5 元 coupon.
        View expired = lists[1].getChildAt(lists[1].getHeaderViewsCount());
        assertEquals("5", text(expired, R.id.txt_money));
        // An expired coupon shows no selector.
        assertEquals(View.GONE, expired.findViewById(R.id.img_selector).getVisibility());

        a.findViewById(R.id.tv_help).performClick();
        Intent rules = shadowOf(a).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), rules.getComponent().getClassName());
        assertEquals("coupon", rules.getStringExtra("WEB_TAG"));
        // The back button finishes the screen.
        a.findViewById(R.id.btn_back).performClick();
        assertTrue(a.isFinishing());
    }
}
