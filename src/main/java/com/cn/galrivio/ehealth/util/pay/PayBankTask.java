/*
 * Requests a bank payment HTML form in the background and opens WebViewActivity to show it.
 * doInBackground takes the pay number and order type, reads the member id from the application and
 * calls SetManager.payByBank with a BankResponseCallback. The outcome arrives through that
 * callback and BankTaskHandler, not through the AsyncTask result, which is always null. Success
 * starts the web view with ACT_TYPE 3 and failure with ACT_TYPE 4.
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

/**
 * 在线支付通过Bank获取HTML表单任务
 */
@SuppressLint("HandlerLeak")
public class PayBankTask extends AsyncTask<String, String, String> {

    /**
     * Weak, so a pending request does not keep the activity alive.
     */
    protected WeakReference<Activity> mTarget;
    /**
     * Created with the task, so it is bound to the constructing thread's looper.
     */
    final Handler handler = new BankTaskHandler(this);
    String payNo;
    int requestCode;
    private String orderType;

    public PayBankTask(Activity target, int requestCode) {
        mTarget = new WeakReference<>(target);
        this.requestCode = requestCode;
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            // Both values are kept in fields: payNo for the later jump and orderType for the
            // ORDER_TYPE extra.
            payNo = params[0];
            orderType = params[1];
            CLog.info("PayBankTask", "payByBank");
            String accessKey = ((EHealthApplication) mTarget.get().getApplication()).getMember().member_id;
            // Arguments are pay number, member id and order type, in that order.
            new SetManager().payByBank(params[0],accessKey, params[1], new BankResponseCallback(this), mTarget.get(), false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void jumpToWebPayView(Activity activity, String data, String payNo, int requestCode) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("ACT_URL", data);
        intent.putExtra("PAY_NO", payNo);
        intent.putExtra("ORDER_TYPE", orderType);
        intent.putExtra("ACT_TYPE", 3);
        activity.startActivityForResult(intent, requestCode);
    }

    public void onDateReadyForGetHtmlIsError() {
        Intent intent = new Intent(mTarget.get(), WebViewActivity.class);
        intent.putExtra("ACT_URL", "");
        intent.putExtra("PAY_NO", "");
        /**
         * ACT_TYPE:4为调用银行获取HTML接口出错
         */
        intent.putExtra("ACT_TYPE", 4);
        // The caller's requestCode serves both outcomes, so one onActivityResult branch sees
        // success and failure.
        mTarget.get().startActivityForResult(intent, requestCode);
    }
}
