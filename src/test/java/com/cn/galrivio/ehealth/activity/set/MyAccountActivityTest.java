/*
 * Checks the member's account screen and its record list against the server. A new member tops up
 * and pays for 11 orders through Members. The account screen must then show the balance the server
 * reports, and its recharge button must open RechargeActivity with FROM set to 1. The right_tv
 * button's intent is then used to build MyRecordActivity. That screen must fill in a first page of
 * 10 records, with type, status and a minute-precision time. After a scroll to the last row it
 * must hold the 11th.
 */
package com.cn.galrivio.ehealth.activity.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import android.content.Intent;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.TestServer;
import com.cn.galrivio.ehealth.activity.pay.RechargeActivity;
import com.cn.galrivio.ehealth.bean.Member;

/** My account (balance, top-up entry) and its consumption records with paging. */
@RunWith(RobolectricTestRunner.class)
public class MyAccountActivityTest {

    /**
     * Throws ClassCastException if the id is not a TextView; the text is copied to a String so it
     * can be compared with equals.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheBalanceAndPagesTheRecords() throws Exception {
        Member member = Members.loginNew();
        Members.topUp(member, "200");
        Members.payOrders(member, 11);
        MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        // The expected balance is read back from the server rather than worked out from 200 minus
        // the order prices, so the check does not depend on what the orders cost.
        String balance = Members.call("eyisheng/patientapi/getMemberInfo", "member_id", member.member_id)
                .getJSONObject("member").getString("total_amount");
        // The screen fills in its balance after a network reply, so the test polls until the text
        // matches or the limit runs out.
        TestServer.waitFor(() -> balance.equals(text(account, R.id.my_account_balance_etv)), 10000);

        account.findViewById(R.id.my_account_onlinerecharge_btn).performClick();
        // Robolectric records the started intent instead of launching the screen, so the target
        // class and extras are read from it.
        Intent recharge = shadowOf(account).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), recharge.getComponent().getClassName());
        assertEquals(1, recharge.getIntExtra("FROM", 0));

        account.findViewById(R.id.right_tv).performClick();
        Intent next = shadowOf(account).getNextStartedActivity();
        // Building from the captured intent hands MyRecordActivity whatever extras the account
        // screen put on it.
        MyRecordActivity records = Robolectric.buildActivity(MyRecordActivity.class, next).setup().get();
        ListView list = (ListView) records.findViewById(R.id.lv_record);
        // 11 paid orders but 10 records means the first request returns one page of 10; the 11th
        // may only come from a second page.
        TestServer.waitFor(() -> records.records.size() == 10, 10000);
        assertEquals("0", records.records.get(0).status);
        assertEquals("专家挂号", records.records.get(0).type);
        assertTrue(records.records.get(0).order_time, records.records.get(0).order_time.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));

        // the user scrolls to the end of the list
        AbsListView.OnScrollListener scroll = ReflectionHelpers.getField(list, "mOnScrollListener");
        // The listener is fetched by reflection because Robolectric never scrolls a ListView
        // itself.
        int total = list.getAdapter().getCount();
        // First visible 0, visible count total, item count total: the last item is on screen. For
        // example, 10 rows plus any footer gives onScroll(list, 0, n, n).
        scroll.onScroll(list, 0, total, total);
        // Going idle after reaching the end is what should trigger the load of the next page.
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        TestServer.waitFor(() -> records.records.size() == 11, 10000);
    }
}
