/*
 * Checks that DrawbackActivity fills its fields from the Order extra and that the reason rows show
 * or hide the free-text box. It also checks that confirming in the dialog only closes it and
 * clears the typed reason, while cancel finishes the screen. login runs first so the screen has a
 * member name to show.
 */
package com.cn.galrivio.ehealth.activity.refund;

import static com.cn.galrivio.ehealth.activity.pay.OrderTestSupport.login;
import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.*;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.DrawbackActivity;
import com.cn.galrivio.ehealth.bean.Order;

/** The drawback form (extra "Order"; nothing opens it). Its code sends nothing: confirming only resets the reason. */
@RunWith(RobolectricTestRunner.class)
public class DrawbackActivityTest {

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheOrderAndRefundThenConfirmsTheReason() throws Exception {
        login("0");
        // All Order fields are strings. The expected refund of 3.0 matches 1500 × 20 / 10000, and
        // backPer is shown with a percent sign.
        Order order = new Order();
        order.order_no = "E2024";
        order.order_time = "1700000000";
        order.order_amount = "1500";
        order.backPer = "20";
        DrawbackActivity a = Robolectric.buildActivity(DrawbackActivity.class, new Intent().putExtra("Order", order)).setup().get();
        View root = a.getWindow().getDecorView();
        assertEquals("E2024", text(root, R.id.orderIdTxtView));
        // The name is the logged-in test member's, not a field of the Order.
        assertEquals("李华", text(root, R.id.orderNameTxtView));
        assertEquals("20%", text(root, R.id.orderBackPerTxtView));
        assertEquals("3.0", text(root, R.id.orderBackCashTxtView));

        EditText other = (EditText) a.findViewById(R.id.otherCauseEText);
        // otherCauseLayout shows the text box and another reason hides it. The box is reopened
        // before typing so the text is in place when confirm runs.
        a.findViewById(R.id.otherCauseLayout).performClick();
        assertEquals(View.VISIBLE, other.getVisibility());
        a.findViewById(R.id.notVisitLayout).performClick();
        assertEquals(View.GONE, other.getVisibility());
        a.findViewById(R.id.otherCauseLayout).performClick();
        other.setText("行程有变");

        a.findViewById(R.id.sureBtn).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(a.getString(R.string.drawback_confirm_title), text(confirm.getWindow().getDecorView(), R.id.config_message));
        confirm.findViewById(R.id.config_confirm).performClick();
        assertFalse(confirm.isShowing());
        // After confirm the reason is empty and the screen is still open. Only cancel finishes it.
        assertEquals("", other.getText().toString());
        a.findViewById(R.id.cancelBtn).performClick();
        assertTrue(a.isFinishing());
    }
}
