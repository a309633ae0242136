/*
 * Robolectric tests of PayActivity against TestServer, using OrderTestSupport. Each test registers
 * a member with a set balance, books a registering slot, opens the pay screen with the order's id
 * and number, and waits for its root view to show. pay() picks a method, presses Pay10004 and
 * waits for the expected toast. Afterwards the balance and order status are read back from the
 * server. orderFlag records the chosen method: 0 when the balance covers the amount, 1 by default
 * when it does not, and 3 once the bank card is picked.
 */
package com.cn.galrivio.ehealth.activity.pay;

import static com.cn.galrivio.ehealth.activity.pay.OrderTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

import android.content.Intent;
import android.view.View;

import com.cn.galrivio.ehealth.*;
import com.cn.galrivio.ehealth.activity.set.MyPersionActivity;
import com.cn.galrivio.ehealth.bean.Member;

/** Paying one order on the pay screen, opened as the order confirmation and the appointment tab open it. */
@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

    static PayActivity open(String[] order) {
        Intent i = new Intent().putExtra("ORDERID", order[0]).putExtra("ORDERNO", order[1]);
        PayActivity a = Robolectric.buildActivity(PayActivity.class, i).setup().get();
        // mRoot only becomes visible after the order details have loaded.
        TestServer.waitFor(() -> a.mRoot.getVisibility() == View.VISIBLE, 10000);
        return a;
    }

    static void pay(PayActivity a, int method, String toast) {
        a.findViewById(method).performClick();
        a.findViewById(R.id.Pay10004).performClick();
        waitToast(toast);
    }

    @Test
    public void balanceEqualToTheAmountPaysTheOrder() throws Exception {
        Member m = login("0");
        String[] o = placeOrder(m.member_id);
        BigDecimal amount = new BigDecimal(o[2]);
        setBalance(m.member_id, amount);
        PayActivity a = open(o);
        assertEquals(String.format("￥%.2f", amount), a.mtvAmount.getText().toString());
        // The amount shows two decimals, but the balance line uses double's toString, so an amount
        // of 12.50 reads "12.5" there.
        assertEquals("当前账户余额为：" + amount.doubleValue() + "元", a.mBalanceMoney.getText().toString());
        assertEquals(0, a.orderFlag);

        pay(a, R.id.balance_pay, "支付成功");
        // Two seconds of looper time let the work posted after the success toast run, before the
        // screen is expected to finish.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        TestServer.waitFor(a::isFinishing, 10000);
        // No id card yet: the member is sent to complete the profile.
        assertEquals(MyPersionActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The whole balance is spent, and the order's status moves from 0 to 1.
        assertEquals("0.00", balance(m.member_id));
        assertEquals(1, order(m.member_id, o[0]).getInt("status"));
    }

    @Test
    public void balanceSpentMeanwhileShowsTheServersRefusal() throws Exception {
        Member m = login("0");
        String[] o = placeOrder(m.member_id), other = placeOrder(m.member_id);
        // Enough for either order, not for both.
        BigDecimal left = new BigDecimal(o[2]).subtract(BigDecimal.ONE);
        setBalance(m.member_id, left.add(new BigDecimal(other[2])));
        PayActivity a = open(o);
        // The balance row shows because, when the screen opened, the balance still covered this
        // order.
        assertEquals(View.VISIBLE, a.mBalancePay.getVisibility());
        get("eyisheng/patientapi/accountpay?member_id=" + m.member_id + "&order_id=" + other[0]);

        // The other order was paid on the server after the screen loaded, so the screen's balance
        // is stale and the refusal comes from the server.
        pay(a, R.id.balance_pay, "余额不足，请先充值");
        assertFalse(a.isFinishing());
        // The refusal leaves the screen open, the balance at exactly what remained, and this order
        // at status 0.
        assertEquals(left.toPlainString(), balance(m.member_id));
        assertEquals(0, order(m.member_id, o[0]).getInt("status"));
    }

    @Test
    public void alipayWeChatAndBankCardLeaveTheOrderUnpaid() throws Exception {
        Member m = login("0");
        String[] o = placeOrder(m.member_id);
        PayActivity a = open(o);
        // Not enough balance: the balance row is hidden and Alipay is chosen.
        assertEquals(View.GONE, a.mBalancePay.getVisibility());
        assertEquals(1, a.orderFlag);
        // Each method shows its own failure toast and leaves the order unpaid; orderFlag follows
        // the method picked last.
        pay(a, R.id.AliPay, "支付失败");
        pay(a, R.id.WXinPay, "微信下单失败");
        pay(a, R.id.bankpay, "银行卡支付暂未开通，订单未支付");
        assertEquals(3, a.orderFlag);
        assertFalse(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(0, order(m.member_id, o[0]).getInt("status"));
    }
}
