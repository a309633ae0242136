/*
 * Drives the recharge screen and the WeChat pay-result screen under Robolectric against the test
 * server. A member is logged in through OrderTestSupport, and a recharge order is built from a
 * preset or typed amount. Each pay option is then tapped through pay, which expects a toast. The
 * WeChat test saves the order id and type through MethodUtil and feeds one reused BaseResp with
 * different errCode values. It checks that the server's record of the order decides between a
 * failure toast and a jump to MainActivity.
 */
package com.cn.galrivio.ehealth.activity.pay;

import static com.cn.galrivio.ehealth.activity.pay.OrderTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import com.cn.galrivio.ehealth.*;
import com.cn.galrivio.ehealth.activity.MainActivity;
import com.cn.galrivio.ehealth.bean.Member;
import com.cn.galrivio.ehealth.util.MethodUtil;
import com.cn.galrivio.ehealth.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseResp;

/** Topping up the balance (FROM 1, as the account screen opens it) and WeChat's answer screen. */
@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {

    /**
     * The option is checked by id before the pay button is tapped, so the toast that waitToast
     * blocks for belongs to that option.
     */
    static void pay(RechargeActivity a, int method, String toast) {
        a.findViewById(method).performClick();
        a.findViewById(R.id.recharge_paybtn).performClick();
        waitToast(toast);
    }

    @Test
    public void presetAndCustomAmountsMakeARechargeOrderLeftUnpaid() throws Exception {
        Member m = login("0");
        RechargeActivity a = Robolectric.buildActivity(RechargeActivity.class, new Intent().putExtra("FROM", 1)).setup().get();
        // Opened with FROM 1, the balance option must be hidden.
        assertEquals(View.GONE, a.mBalancePay.getVisibility());
        a.findViewById(R.id.rb_diZhong).performClick();
        assertEquals("1000.00", a.mCustomMoney.getText().toString());
        // Focusing the amount box is expected to check rb_custom, so the typed 88.5 replaces the
        // preset 1000.00.
        a.mCustomMoney.requestFocus();
        assertTrue(((RadioButton) a.findViewById(R.id.rb_custom)).isChecked());
        a.mCustomMoney.setText("88.5");

        pay(a, R.id.rl_aliPay, "支付失败");
        // A failed first payment still leaves a serial number and an order id. Asking the server
        // for that order's amount proves that the typed 88.5, not the preset, was sent.
        assertNotNull(a.serialNo);
        assertEquals(88.5, get("eyisheng/patientapi/getorderamount?member_id=" + m.member_id + "&order_id=" + a.orderId).getDouble("amount"), 0);
        // The later options reuse the same activity. The final balance of 0.00, from login("0"),
        // shows that none of the three attempts paid anything.
        pay(a, R.id.rl_weiChat, "微信下单失败");
        pay(a, R.id.rl_bank, "银行卡支付暂未开通，订单未支付");
        assertEquals("0.00", balance(m.member_id));
    }

    /** WeChat hands its answer to WXPayEntryActivity; the server decides whether the order was paid. */
    @Test
    public void weChatAnswerIsCheckedWithTheServer() throws Exception {
        Member m = login("100.00");
        // The first element of the returned array is the order id.
        String order = placeOrder(m.member_id)[0];
        // getType is overridden so that onResp treats this as a WeChat pay answer. errCode starts
        // at its default and is changed below.
        BaseResp resp = new BaseResp() {
            @Override
            public int getType() {
                return ConstantsAPI.COMMAND_PAY_BY_WX;
            }
        };
        WXPayEntryActivity unpaid = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        // The order id and type are saved before onResp, so the server is asked about this order
        // and reports it unpaid.
        MethodUtil.getOrSaveDataToSQLLite(unpaid, "pref_order_id", order, 1, "", "");
        MethodUtil.getOrSaveDataToSQLLite(unpaid, "pref_order_type", "0", 1, "", "");
        unpaid.onResp(resp);
        waitToast("支付失败");
        assertTrue(unpaid.isFinishing());

        get("eyisheng/patientapi/accountpay?member_id=" + m.member_id + "&order_id=" + order);
        // accountpay has just paid the order from the 100.00 balance, so the server reports it
        // paid to the instances created after this point.
        WXPayEntryActivity cancelled = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        resp.errCode = -2; // cancelled in WeChat: not asked
        cancelled.onResp(resp);
        assertTrue(cancelled.isFinishing());
        assertNull(shadowOf(cancelled).getNextStartedActivity());

        resp.errCode = 0;
        WXPayEntryActivity paid = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        paid.onResp(resp);
        // The paid check answers asynchronously, hence the wait of up to 10000 ms. The next screen
        // is MainActivity at VIEWPOSITION 1.
        TestServer.waitFor(paid::isFinishing, 10000);
        Intent next = shadowOf(paid).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("VIEWPOSITION", 0));
    }
}
