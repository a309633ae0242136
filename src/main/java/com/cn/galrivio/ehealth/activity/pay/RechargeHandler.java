/*
 * Routes RechargeActivity's callback messages on the main thread. 20001 shows a server error,
 * 20002 a network error, 10011 passes a balance-payment result, and 10016 passes member info. 403
 * logs the user out.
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

final class RechargeHandler extends Handler {
    final RechargeActivity activity;

    RechargeHandler(RechargeActivity rechargeActivity) {
        this.activity = rechargeActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            // request failed with a message from the server
            case 20001:
                this.activity.showError(message.obj);
                break;
            // network error
            case 20002:
                // The progress dialog is cancelled so a failed request does not leave it showing.
                ProgressDialog.cancel();
                MethodUtil.showToast(this.activity, this.activity.getResources().getString(R.string.network_error_toast));
                break;
            // balance payment response
            case 10011:
                // onBalancePaid and updateMemberInfo post their work with runOnUiThread, which
                // runs it at once because this handler is already on the main thread.
                this.activity.onBalancePaid(message.obj);
                break;
            // member info response
            case 10016:
                this.activity.updateMemberInfo(message.obj);
                break;
            // not logged in
            case 403:
                // For 403, obj must be a String. It is shown, then the cache, stored user and
                // login flag are cleared, and StartActivity replaces this screen.
                String msg = (String) message.obj;
                Toast.makeText(this.activity,msg, Toast.LENGTH_LONG).show();
                SPUtil.removeCache();
                SPUtil.saveUser(null);
                SPUtil.saveLogin(0);
                Intent intent = new Intent(this.activity,StartActivity.class);
                activity.startActivity(intent);
                activity.finish();
                break;
        }
    }
}
