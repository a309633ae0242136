/*
 * Sends each message for HealthReportActivity to the matching step. 10011 carries a successful
 * JSON response, 10015 a compressed photo path and 20001 a server message, and each of these is
 * handed to a static post method on the activity. Network failure (20002) and a rejected session
 * (403) are handled here directly.
 */
package com.cn.galrivio.ehealth.activity.set;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.StartActivity;
import com.cn.galrivio.ehealth.util.MethodUtil;
import com.cn.galrivio.ehealth.util.SPUtil;
import com.cn.galrivio.ehealth.view.dialog.ProgressDialog;

/**
 * Routes HealthReportActivity's messages, as HealthFileHandler does for the health file screen.
 */
final class HealthReportHandler extends Handler {
    HealthReportHandler(HealthReportActivity healthReportActivity) {
        this.activity = healthReportActivity;
    }

    final HealthReportActivity activity;

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 10011:
                // message.obj is passed on unchecked; ReportsResultRunnable later casts it to
                // JSONObject and switches on its resType.
                HealthReportActivity.postReportsResult(activity, message.obj);
                break;
            // 10015 carries the path of the compressed photo, which is then uploaded.
            case 10015:
                HealthReportActivity.postDeleteResult(activity, message.obj);
                break;
            case 20001:
                HealthReportActivity.postPhotoAddResult(activity, message.obj);
                break;
            case 20002:
                // The dialog is closed before the toast, so a failed request never leaves the
                // spinner up.
                ProgressDialog.cancel();
                MethodUtil.showToast(activity, activity.getResources().getString(R.string.network_error_relink));
                break;
            // Session rejected: clear the stored login and return to the start screen
            case 403:
                // obj must be a String here, or the cast throws ClassCastException.
                String data = (String) message.obj;
                Toast.makeText(activity, data, Toast.LENGTH_LONG).show();
                // Cache, user and login flag are cleared before StartActivity opens, so the new
                // screen starts logged out; finish() takes this screen off the back stack.
                SPUtil.removeCache();
                SPUtil.saveUser(null);
                SPUtil.saveLogin(0);
                Intent intent = new Intent(activity, StartActivity.class);
                activity.startActivity(intent);
                activity.finish();
                break;
        }
        super.handleMessage(message);
    }
}
