/*
 * Tests the refund form against the test server. An order is placed, set to status 6 on the
 * server, read back as JSON and turned into an Appointment with Gson, so the form gets the fields
 * it reads. open starts the form, types a reason and taps submit in one step. With a blank reason
 * it yields a toast; otherwise it leads to the confirm dialog.
 */
package com.cn.galrivio.ehealth.activity.refund;

import static com.cn.galrivio.ehealth.activity.pay.OrderTestSupport.*;
import static org.junit.Assert.*;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import android.content.Intent;
import android.widget.*;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.bean.*;
import com.google.gson.Gson;

/** The refund form the appointment tab opens for a completed order (extra "Appointment"). */
@RunWith(RobolectricTestRunner.class)
public class RefundMoneyActivityTest {

    static RefundMoneyActivity open(JSONObject order, String reason) {
        // Gson maps the server's JSON names onto Appointment's fields, so the test relies on the
        // two matching.
        Appointment ap = new Gson().fromJson(order.toString(), Appointment.class);
        RefundMoneyActivity a = Robolectric.buildActivity(RefundMoneyActivity.class, new Intent().putExtra("Appointment", ap)).setup().get();
        ((EditText) a.findViewById(R.id.reason_et)).setText(reason);
        a.findViewById(R.id.submit_btn).performClick();
        return a;
    }

    static String text(RefundMoneyActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void reasonIsRequiredThenTheRefundIsAppliedForOnce() throws Exception {
        Member m = login("0");
        String[] o = placeOrder(m.member_id);
        status(o[0], 6);
        JSONObject done = order(m.member_id, o[0]);
        // A reason of only spaces counts as empty, giving a toast and no dialog.
        RefundMoneyActivity a = open(done, "  ");
        assertEquals("请填写申请原因", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(o[1], text(a, R.id.order_no));
        assertEquals("李华", text(a, R.id.user_name));
        assertEquals("挂号", text(a, R.id.consult_type));
        assertEquals(done.getString("order_amount"), text(a, R.id.amount));

        a.findViewById(R.id.reason_radio_second).performClick();
        ((EditText) a.findViewById(R.id.reason_et)).setText("医生停诊");
        a.findViewById(R.id.submit_btn).performClick();
        // The request is sent only after the dialog's confirm. The server then holds status 8 and
        // a remark built as "(" + chosen radio text + ")" + typed reason.
        ShadowDialog.getLatestDialog().findViewById(R.id.prompt_confirm).performClick();
        waitToast("退款申请成功");
        assertTrue(a.isFinishing());
        JSONObject after = order(m.member_id, o[0]);
        assertEquals(8, after.getInt("status"));
        assertEquals("(" + text(a, R.id.reason_radio_second) + ")医生停诊", after.getString("remark"));

        // The same order again (a second form left open): the server refuses.
        RefundMoneyActivity again = open(done, "再次申请");
        // The stale done object still carries the earlier status, so the refusal comes from the
        // server, and the form stays open.
        ShadowDialog.getLatestDialog().findViewById(R.id.prompt_confirm).performClick();
        waitToast("该订单不能申请退款");
        assertFalse(again.isFinishing());
    }
}
