/*
 * Holds the calling activity weakly. Each pay call logs the four order fields, then closes the
 * progress dialog and shows the failure message on that activity; the PayAfterble argument is
 * never called.
 */
package com.cn.galrivio.ehealth.util.pay.alipay;

import android.app.Activity;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.util.CLog;
import com.cn.galrivio.ehealth.util.MethodUtil;
import com.cn.galrivio.ehealth.view.dialog.ProgressDialog;

import java.lang.ref.WeakReference;

/**
 * 支付宝支付：把订单（订单号、标题、描述、金额）交给支付宝客户端，支付成功时回调 PayAfterble.PaySuccess()。
 * 应用里没有支付宝客户端 SDK，订单无处可交，支付不会发生：关闭进度框，提示支付失败，
 * 不回调 PaySuccess，订单保持未支付。
 */
public class PayAlipayTask {

    /**
     * 支付成功后的回调
     */
    public interface PayAfterble {
        void PaySuccess();
    }

    /**
     * A weak reference does not stop the activity from being collected. Once it is cleared, pay
     * only logs and returns.
     */
    protected WeakReference<Activity> mTarget;

    public PayAlipayTask(Activity target) {
        mTarget = new WeakReference<>(target);
    }

    public void pay(String orderNo, String subject, String body, String amount, PayAfterble payAfterble) {
        CLog.info("PayAlipayTask", "pay " + orderNo + " " + subject + " " + body + " " + amount);
        Activity activity = mTarget.get();
        if (activity == null) {
            return;
        }
        // The dialog is closed before the toast so the failure message is not hidden behind it.
        ProgressDialog.cancel();
        MethodUtil.showToast(activity, activity.getString(R.string.alipayfailure));
    }
}
