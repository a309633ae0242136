/*
 * Drives the order confirmation screen under Robolectric against a test server, in both ways it is
 * opened: from a booked slot and from a consultation. Helpers build the launch intent and open the
 * screen, waiting until its coupon count has loaded. pay taps the pay button, checks that the pay
 * screen comes next and reads the resulting order back from the server by its id. Each test logs a
 * member in first, because slots, cases, coupons and orders are all fetched by that member id.
 */
package com.cn.galrivio.ehealth.activity.coupon;

import static com.cn.galrivio.ehealth.activity.pay.OrderTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import android.content.Intent;
import android.widget.TextView;

import com.cn.galrivio.ehealth.*;
import com.cn.galrivio.ehealth.activity.pay.PayActivity;
import com.cn.galrivio.ehealth.bean.Member;

/** The order confirmation, as the doctor's schedule (booked slot) and the consultation screen open it. */
@RunWith(RobolectricTestRunner.class)
public class OrderCreateActivityTest {

    static OrderCreateActivity open(Intent i) {
        OrderCreateActivity a = Robolectric.buildActivity(OrderCreateActivity.class, i).setup().get();
        // The screen counts as loaded once the count label ends with the "张可用" suffix, so tests
        // wait for that, with a 10000 limit, before reading or tapping anything.
        TestServer.waitFor(() -> a.mNumber.getText().toString().endsWith("张可用"), 10000);
        return a;
    }

    static String text(OrderCreateActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static Intent booked(String[] slot, String type, String amount) {
        // DOCTORID carries the slot id s[0], not a doctor id. TIME carries s[1], the same value
        // placeorder later takes as m. The amount is a parameter so a test can quote a price other
        // than the slot's own s[2].
        return new Intent().putExtra("DOCTORID", slot[0]).putExtra("TIME", slot[1]).putExtra("TYPE", type).putExtra("AMOUNT", amount);
    }

    static Intent consultation(Member m) throws Exception {
        // savepatientsinfo with an empty id returns a case id for this member. Every call to this
        // helper asks the server again.
        String caseId = get("eyisheng/thirdphase/savepatientsinfo?id=&member_id=" + m.member_id + "&name=" + enc("李华")).getString("id");
        return new Intent().putExtra("CASEID", caseId).putExtra("HOSPITALID", "1").putExtra("DEPATMENTID", "")
                .putExtra("AMOUNT", "30.00").putExtra("INQUIRY", 2);
    }

    /** Pay button: the pay screen opens for the new order; the order as the server keeps it. */
    static JSONObject pay(OrderCreateActivity a, Member m) throws Exception {
        a.findViewById(R.id.btn_order_info_bottom_pay).performClick();
        // The order is placed asynchronously. The screen finishing is the sign that it has queued
        // the pay screen's intent.
        TestServer.waitFor(a::isFinishing, 10000);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), next.getComponent().getClassName());
        // The ORDERID in the pay intent fetches the server's stored order, so the checks look at
        // what the server saved rather than at screen state.
        return order(m.member_id, next.getStringExtra("ORDERID"));
    }

    @Test
    public void bookedSlotWithACouponIsPlacedThenPaid() throws Exception {
        Member m = login("0");
        String[] s = slot(m.member_id, "registering");
        OrderCreateActivity a = open(booked(s, "registering", s[2]));
        assertEquals(s[2], text(a, R.id.txt_order_money));
        assertEquals("1张可用", text(a, R.id.txt_order_info_bottom_choice_yellow));
        assertEquals("未使用", text(a, R.id.txt_order_info_bottom_choice_amount));

        a.findViewById(R.id.layout_order_info_bottom_choice).performClick();
        IntentForResult choose = shadowOf(a).getNextStartedActivityForResult();
        ChoiceCouponActivity c = ChoiceCouponActivityTest.open(choose.intent);
        ChoiceCouponActivityTest.tap(c, 0, 0);
        ChoiceCouponActivityTest.confirm(c);
        // Robolectric does not pass results between activities it built separately, so the
        // picker's result code and intent are handed to the order screen here.
        shadowOf(a).receiveResult(choose.intent, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        assertEquals("-10.00元", text(a, R.id.txt_order_info_bottom_choice_amount));

        JSONObject o = pay(a, m);
        assertEquals("registering", o.getString("type"));
        // The coupon takes 10 off the slot price, floored at zero: a price of 15.00 gives 5.0,
        // while 8.00 gives 0. The delta of 0 demands an exact match.
        assertEquals(Math.max(0, Double.parseDouble(s[2]) - 10), o.getDouble("order_amount"), 0);
        // After paying, the member's "noshiyong" count for type 1 is zero, which shows that this
        // order spent the coupon.
        assertEquals(0, get("eyisheng/coupons/couponsnum?member_id=" + m.member_id + "&type=1").getInt("noshiyong"));
    }

    @Test
    public void consultationUpdatesTheCaseThenCreatesTheOrder() throws Exception {
        Member m = login("0");
        OrderCreateActivity a = open(consultation(m));
        assertEquals("30.00", text(a, R.id.txt_order_money));
        JSONObject o = pay(a, m);
        assertEquals("diagnosis", o.getString("type"));
        assertEquals(30.0, o.getDouble("order_amount"), 0);
    }

    @Test
    public void serverRefusalsKeepTheScreen() throws Exception {
        Member m = login("0");
        // The slot fills up while the user looks at the confirmation.
        String[] s = slot(m.member_id, "contributing");
        OrderCreateActivity booked = open(booked(s, "contributing", "80.00"));
        // Places orders for the same slot directly on the server until a reply code other than 1
        // comes back. This leaves the slot unable to take the screen's own order.
        while (get("eyisheng/thirdphase/placeorder?id=" + s[0] + "&member_id=" + m.member_id + "&m=" + s[1] + "&cid=").getInt("code") == 1) {
        }
        booked.findViewById(R.id.btn_order_info_bottom_pay).performClick();
        waitToast("预约失败");
        assertFalse(booked.isFinishing());

        // The chosen consultation coupon is used up elsewhere before the order is created.
        OrderCreateActivity diag = open(consultation(m));
        String cid = get("eyisheng/coupons/couponslist?member_id=" + m.member_id + "&couponsparam=3&type=2")
                .getJSONArray("list").getJSONObject(0).getString("id");
        diag.findViewById(R.id.layout_order_info_bottom_choice).performClick();
        // The picker is never run. Result code 10 with COUPONID and COUPONMONEY extras is handed
        // back as if the user had chosen that coupon.
        shadowOf(diag).receiveResult(shadowOf(diag).getNextStartedActivityForResult().intent, 10,
                new Intent().putExtra("COUPONID", cid).putExtra("COUPONMONEY", "20"));
        // A record from another consultation case is ordered on the server with the same coupon,
        // so the coupon is already spent when the screen pays.
        String record = get("eyisheng/thirdphase/againdiagnosis?record_id=" + consultation(m).getStringExtra("CASEID")).getString("record_id");
        get("eyisheng/thirdphase/createorder?type=diagnosis&goods_id=" + record + "&member_id=" + m.member_id + "&cid=" + cid);
        diag.findViewById(R.id.btn_order_info_bottom_pay).performClick();
        waitToast("优惠券不可用");
        assertFalse(diag.isFinishing());
    }
}
