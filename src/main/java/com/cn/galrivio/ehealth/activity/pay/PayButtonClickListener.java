/*
 * Starts payment on PayActivity with the method that PayMethodClickListener stored in orderFlag,
 * but only once the progress dialog is shown.
 */
package com.cn.galrivio.ehealth.activity.pay;

import android.view.View;

import com.cn.galrivio.ehealth.util.pay.PayBankTask;
import com.cn.galrivio.ehealth.view.dialog.ProgressDialog;

final class PayButtonClickListener implements View.OnClickListener {
    final PayActivity activity;

    PayButtonClickListener(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The payment starts only when ProgressDialog.show returns true. Otherwise the tap is
        // ignored.
        if(ProgressDialog.show(this.activity, false, true)) {
            // orderFlag values: 0 balance, 1 Alipay, 2 WeChat, 3 bank. Any other value starts
            // nothing, yet the dialog stays shown.
            switch (activity.orderFlag) {
                case 0:
                    activity.payByBalance(activity.memberId, activity.orderId);
                    break;
                case 1:
                    activity.payByAlipay(activity.orderCode);
                    break;
                case 2:
                    activity.payByWeChat(activity.orderCode);
                    break;
                case 3:
                    // Bank payment gives PayBankTask the order id and a fixed "0", with request
                    // code 20014.
                    new PayBankTask(activity,20014).execute(new String[] { activity.orderId,"0"});
                    break;
            }
        }
    }
}
