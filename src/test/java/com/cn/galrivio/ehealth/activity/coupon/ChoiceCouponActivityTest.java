/*
 * Robolectric tests of the coupon chooser opened with FROM 1. The first test checks the usable and
 * unusable pages with their counts, ticking and unticking a usable coupon, refusal to confirm with
 * nothing ticked, and the result returned on confirm. The second covers a member whose only usable
 * coupon has been spent. The helpers wait for both tab counts, tap rows as laid out, and read
 * confirm's toast after a reset, so a null toast means confirm showed nothing.
 */
package com.cn.galrivio.ehealth.activity.coupon;

import static com.cn.galrivio.ehealth.activity.pay.OrderTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.*;

import com.cn.galrivio.ehealth.*;
import com.cn.galrivio.ehealth.bean.Member;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/** The coupon chooser the order confirmation opens (FROM 1: registering, 2: consultation). */
@RunWith(RobolectricTestRunner.class)
public class ChoiceCouponActivityTest {

    /**
     * Opens the chooser and waits until both tab labels show their counts, so the pages have their
     * server data.
     */
    static ChoiceCouponActivity open(Intent i) {
        ChoiceCouponActivity c = Robolectric.buildActivity(ChoiceCouponActivity.class, i).setup().get();
        TestServer.waitFor(() -> c.tabButtons.get(0).getText().toString().contains("（")
                && c.tabButtons.get(1).getText().toString().contains("（"), 10000);
        return c;
    }

    /** Taps coupon i of page p as laid out on screen. */
    static View tap(ChoiceCouponActivity c, int page, int i) {
        // Idles before reading the rows so pending list updates are laid out, and idles again
        // after the click so the tick state is applied.
        ShadowLooper.idleMainLooper();
        ListView list = ((PullToRefreshListView) c.pageViews.get(page).findViewById(R.id.listview_coupon)).getRefreshableView();
        View row = list.getChildAt(list.getHeaderViewsCount() + i);
        row.findViewById(R.id.ll_coupon).performClick();
        ShadowLooper.idleMainLooper();
        return row;
    }

    static String confirm(ChoiceCouponActivity c) {
        // Toasts are reset first so a toast from an earlier confirm cannot pass the check.
        ShadowToast.reset();
        // The confirm button lives on page 0's view.
        c.pageViews.get(0).findViewById(R.id.confirm_button).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void usableAndUnusablePagesAndConfirmReturnsTheCoupon() throws Exception {
        Member m = login("0");
        ChoiceCouponActivity c = open(new Intent().putExtra("FROM", "1"));
        // A new member: 10 元 registering (usable), 20 元 consultation and an expired 5 元 (unusable).
        assertEquals("可用优惠券（1）", c.tabButtons.get(0).getText().toString());
        assertEquals("不可用优惠券（2）", c.tabButtons.get(1).getText().toString());
        assertEquals("请选择优惠券！", confirm(c));
        tap(c, 0, 0);
        tap(c, 0, 0); // a second tap unticks it
        assertEquals("请选择优惠券！", confirm(c));

        c.tabButtons.get(1).performClick();
        // Only the parity of the current item is checked: an odd index means the pager shows the
        // unusable page.
        assertEquals(1, ((ViewPager) c.findViewById(R.id.coupon_vPageContainer)).getCurrentItem() % 2);
        assertEquals(View.GONE, tap(c, 1, 0).findViewById(R.id.img_selector).getVisibility());
        assertEquals("请选择优惠券！", confirm(c)); // unusable rows cannot be chosen

        tap(c, 0, 0);
        confirm(c);
        assertTrue(c.isFinishing());
        // Confirm finishes the chooser with result code 10 and the ticked coupon's amount and id.
        assertEquals(10, shadowOf(c).getResultCode());
        assertEquals("10", shadowOf(c).getResultIntent().getStringExtra("COUPONMONEY"));
        // The expected id is that of the first coupon in the member's server list for the same
        // query the first test relies on.
        assertEquals(get("eyisheng/coupons/couponslist?member_id=" + m.member_id + "&couponsparam=3&type=1").getJSONArray("list")
                .getJSONObject(0).getString("id"), shadowOf(c).getResultIntent().getStringExtra("COUPONID"));
    }

    @Test
    public void noUsableCouponLeavesNothingToConfirm() throws Exception {
        Member m = login("0");
        // Takes the id of the coupon that is usable for registering.
        String cid = get("eyisheng/coupons/couponslist?member_id=" + m.member_id + "&couponsparam=3&type=1")
                .getJSONArray("list").getJSONObject(0).getString("id");
        String[] s = slot(m.member_id, "registering");
        get("eyisheng/thirdphase/placeorder?id=" + s[0] + "&member_id=" + m.member_id + "&m=" + s[1] + "&cid=" + cid);

        ChoiceCouponActivity c = open(new Intent().putExtra("FROM", "1"));
        assertEquals("可用优惠券（0）", c.tabButtons.get(0).getText().toString());
        assertEquals("暂无优惠券", ((TextView) c.pageViews.get(0).findViewById(R.id.tipview)).getText().toString());
        // With no usable coupon, confirm shows no toast at all, not even the prompt to choose one.
        assertNull(confirm(c));
        // Confirm with nothing to choose leaves the chooser open.
        assertFalse(c.isFinishing());
    }
}
