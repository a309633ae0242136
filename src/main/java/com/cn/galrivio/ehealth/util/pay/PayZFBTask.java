/*
 * Requests a payment HTML form through SetManager.payByZFB in the background and opens
 * WebViewActivity to show it. It follows PayBankTask's flow but uses ACT_TYPE 1 on success and 2
 * on failure. The AsyncTask result is always null; the outcome arrives through ZFBResponseCallback
 * and ZFBTaskHandler.
 */
package com.cn.galrivio.ehealth.util.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;

import com.cn.galrivio.ehealth.activity.WebViewActivity;
import com.cn.galrivio.ehealth.service.SetManager;
import com.cn.galrivio.ehealth.util.CLog;
import com.cn.galrivio.ehealth.util.EHealthApplication;

import java.lang.ref.WeakReference;

@SuppressLint("HandlerLeak")
public class PayZFBTask extends AsyncTask<String, String, String> {

    /**
     * Weak, so a pending request does not keep the activity alive.
     */
    protected WeakReference<Activity> mTarget;
    /**
     * Created with the task, so it is bound to the constructing thread's looper.
     */
    final Handler handler = new ZFBTaskHandler(this);
    String payNo;
    int requestCode;

    public PayZFBTask(Activity target, int requestCode) {
        mTarget = new WeakReference<>(target);
        this.requestCode = requestCode;
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            payNo = params[0];
            // Kept for the ORDER_TYPE extra in jumpToWebPayView.
            orderType = params[1];
            CLog.info("PayZFBTask", "payByZFB");
            String accessKey = ((EHealthApplication) mTarget.get().getApplication()).getMember().member_id;
            // Unlike payByBank, the member id comes first, then the pay number and order type.
            new SetManager().payByZFB(accessKey, params[0], params[1], new ZFBResponseCallback(this), mTarget.get(), false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void jumpToWebPayView(Activity activity, String html, String payNo, int requestCode) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("ACT_URL", html);
        intent.putExtra("PAY_NO", payNo);
        intent.putExtra("ORDER_TYPE", orderType);
        intent.putExtra("ACT_TYPE", 1);
        activity.startActivityForResult(intent, requestCode);
    }

    public void onDateReadyForGetHtmlIsError() {
        Intent intent = new Intent(mTarget.get(), WebViewActivity.class);
        intent.putExtra("ACT_URL", "");
        intent.putExtra("PAY_NO", "");
        /**
         * ACT_TYPE:2为调用支付宝获取HTML接口出错
         */
        intent.putExtra("ACT_TYPE", 2);
        // The caller's requestCode serves both outcomes, so one onActivityResult branch sees
        // success and failure.
        mTarget.get().startActivityForResult(intent, requestCode);
    }

    /**
     * Order type from params[1], copied into the ORDER_TYPE extra of the success intent.
     */
    private String orderType;
}
