/*
 * Prepares and starts a WeChat payment. doInBackground takes order id, client IP, order type and
 * amount. If WeChat is installed and recent enough, it requests a prepay order from the unified
 * order endpoint and decodes the XML reply into a map. onPostExecute sends that map, or null, to
 * WeChatTaskHandler as message 1400. That handler runs WeChatResultRunnable to build the PayReq
 * from the map and nonceStr and send it.
 */
package com.cn.galrivio.ehealth.util.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.util.MethodUtil;
import com.cn.galrivio.ehealth.util.pay.wechat.WeChatUtil;
import com.cn.galrivio.ehealth.view.dialog.ProgressDialog;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * 微信支付获取预付单异步任务
 */
@SuppressLint("HandlerLeak")
public class PayWeChatTask extends AsyncTask<String, Void, Map<String, String>> {
    protected WeakReference<Activity> mTarget;
    /**
     * Created in buildPrepayParams and completed later by WeChatResultRunnable.
     */
    PayReq request;
    IWXAPI wxApi;
    /**
     * Reused by WeChatResultRunnable when it builds the PayReq.
     */
    String nonceStr;
    private String orderId;
    private String clientIp;
    private String orderType;
    private String amount;
    private final Handler handler = new WeChatTaskHandler(this);

    public PayWeChatTask(Activity target) {
        mTarget = new WeakReference<>(target);
        // Created and registered on construction, so it is ready before doInBackground checks the
        // installed client.
        wxApi = WXAPIFactory.createWXAPI(mTarget.get(), "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * 生成预付单
     *
     * @return Map<String, String>，微信预付单
     */
    private Map<String, String> buildPrepayParams() {
        Map<String, String> map = null;
        request = new PayReq();
        try {
            // Both calls run before the network request, passing the order id and type under the
            // pref_order_id and pref_order_type keys.
            MethodUtil.getOrSaveDataToSQLLite(mTarget.get(), "pref_order_id", orderId, 1, "", "");
            MethodUtil.getOrSaveDataToSQLLite(mTarget.get(), "pref_order_type", orderType, 1, "", "");
            nonceStr = WeChatUtil.genNonceStr();
            // Converts the amount string to hundredths and rounds it: "12.34" gives 1234. A
            // non-numeric amount throws, so the method returns null.
            int total_fee = (int) Math.round(Double.parseDouble(amount) * 100);
            // Order type "0" selects one description string; any other value selects the other.
            String bodyName = orderType.equals("0") ? mTarget.get().getResources().getString(R.string.wechat_pay_doc) : mTarget.get().getResources().getString(R.string.wechat_pay_grant_doc);
            map = WeChatUtil.decodeXml(new String(WeChatUtil.httpPost(String.format("https://api.mch.weixin.qq.com/pay/unifiedorder"), WeChatUtil.genProductArgs(bodyName, String.valueOf(total_fee), nonceStr, orderId, clientIp))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    @Override
    protected Map<String, String> doInBackground(String... params) {
        Map<String, String> result = null;
        try {
            orderId = params[0];
            clientIp = params[1];
            orderType = params[2];
            amount = params[3];
            // Payment goes ahead only when WeChat is installed and reports an API level of at
            // least 570425345.
            boolean checkFlag = wxApi.isWXAppInstalled() && wxApi.getWXAppSupportAPI() >= 570425345;
            if (checkFlag) {
                // A null order id also yields a null result.
                if (orderId != null) {
                    result = buildPrepayParams();
                }
            } else {
                // This runs on a worker thread, so the toast is shown from the UI thread.
                final String tip = wxApi.isWXAppInstalled() ? mTarget.get().getResources().getString(R.string.wchat_low) : mTarget.get().getResources().getString(R.string.wchat_un_install);
                mTarget.get().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MethodUtil.showToast(mTarget.get(), tip);
                    }
                });
                // The null result still reaches onPostExecute, so the order-failure toast follows
                // this one.
                ProgressDialog.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected void onPostExecute(Map<String, String> data) {
        // Sent for every outcome; WeChatResultRunnable treats anything other than a map as
        // failure.
        Message msg = new Message();
        msg.obj = data;
        msg.what = 1400;
        handler.sendMessage(msg);
    }
}
