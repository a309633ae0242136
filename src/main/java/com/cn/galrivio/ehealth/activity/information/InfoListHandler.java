/*
 * Receives the list screen's results on the handler's thread, closing the progress dialog for
 * every message, then routing by what: 10011 goes to showResult, 20001 to showMessage, 20002 (sent
 * on request errors) to refreshOnUiThread, and 403 logs the user out.
 */
package com.cn.galrivio.ehealth.activity.information;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.cn.galrivio.ehealth.activity.StartActivity;
import com.cn.galrivio.ehealth.util.SPUtil;
import com.cn.galrivio.ehealth.view.dialog.ProgressDialog;

final class InfoListHandler extends Handler {
    final InformationListActivity activity;

    InfoListHandler(InformationListActivity activity) {
        this.activity = activity;
    }

    public final void handleMessage(Message msg) {
        ProgressDialog.cancel();
        switch (msg.what) {
        case 403: {
            String errorMsg = (String) msg.obj;
            Toast.makeText(this.activity, errorMsg, Toast.LENGTH_LONG).show();
            // The 403 branch clears the cache, the stored user and the login flag before
            // restarting at StartActivity, so the next screen sees a logged-out state; obj must
            // hold the error text as a String.
            SPUtil.removeCache();

            SPUtil.saveUser(null);
            SPUtil.saveLogin(0);
            Intent localIntent = new Intent(this.activity, StartActivity.class);
            activity.startActivity(localIntent);
            activity.finish();
            break;
        }
        case 10011:
            InformationListActivity.showResult(this.activity, msg.obj);
            break;
        case 20001:
            InformationListActivity.showMessage(this.activity, msg.obj);
            break;
        case 20002:
            InformationListActivity.refreshOnUiThread(this.activity);
        }

        super.handleMessage(msg);
    }
}
