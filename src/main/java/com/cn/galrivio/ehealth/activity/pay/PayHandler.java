/*
 * Main-thread message router for PayActivity. The response callbacks post coded messages, and this
 * handler calls the matching activity method. Codes 10001 to 10003 pass the response on, 20001
 * carries a server message string, and 20002 signals a network failure. Code 403 ends the session
 * and returns to StartActivity.
 */
package com.cn.galrivio.ehealth.activity.pay;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.StartActivity;
import com.cn.galrivio.ehealth.util.MethodUtil;
import com.cn.galrivio.ehealth.util.SPUtil;
import com.cn.galrivio.ehealth.view.dialog.ProgressDialog;

final class PayHandler extends Handler {
    final PayActivity activity;

    PayHandler(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            // successful response of PayResponseCallback
            case 10001:
                this.activity.onPayResponse(message.obj);
                break;
            // successful response of OrderResponseCallback
            case 10002:
                this.activity.onOrderResponse(message.obj);
                break;
            // successful response of QueryResponseCallback
            case 10003:
                this.activity.onQueryResponse();
                break;
            // request failed with a message from the server
            case 20001:
                this.activity.showRequestError(message.obj);
                break;
            // network error
            case 20002:
                // The dialog is cancelled before the toast so the screen is usable again after a
                // failed request.
                ProgressDialog.cancel();
                MethodUtil.showToast(this.activity, this.activity.getResources().getString(R.string.network_error_toast));
                break;
            // not logged in
            case 403:
                // A 403 message must carry a String in obj, or this cast throws.
                String msg = (String) message.obj;
                Toast.makeText(this.activity,msg, Toast.LENGTH_LONG).show();
                // Cached data, the stored user and the login flag are cleared before StartActivity
                // opens, so the next screen starts logged out.
                SPUtil.removeCache();
                SPUtil.saveUser(null);
                SPUtil.saveLogin(0);
                Intent intent = new Intent(this.activity,StartActivity.class);
                activity.startActivity(intent);
                // finish removes the payment screen so Back cannot return to it.
                activity.finish();
                break;
        }
    }
}
