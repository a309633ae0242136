/*
 * Routes messages for HealthFileActivity. Load, delete and photo results go to the activity's post
 * methods. Code 20002 reports a network error, and code 403 logs the user out and returns to
 * StartActivity.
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

final class HealthFileHandler extends Handler {
    HealthFileHandler(HealthFileActivity healthFileActivity) {
        this.activity = healthFileActivity;
    }

    final HealthFileActivity activity;

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        switch (message.what) {
            // 10011 is the code that every HealthFile callback in this package sends with its JSON
            // reply, so those replies all reach postLoadResult.
            case 10011:
                HealthFileActivity.postLoadResult(activity, message.obj);
                break;
            case 10015:
                HealthFileActivity.postDeleteResult(activity, message.obj);
                break;
            case 20001:
                HealthFileActivity.postPhotoResult(activity, message.obj);
                break;
            case 20002:
                // The callbacks send 20002 on any failure, and this branch closes the progress
                // dialog before the network-error toast.
                ProgressDialog.cancel();
                MethodUtil.showToast(activity, activity.getResources().getString(R.string.network_error_relink));
                break;
            case 403:
                // For 403 the payload must be a String or this cast throws. The cache, the saved
                // user and the login flag are cleared before StartActivity opens and this screen
                // finishes.
                String data = (String) message.obj;
                Toast.makeText(activity, data, Toast.LENGTH_LONG).show();
                SPUtil.removeCache();
                SPUtil.saveUser(null);
                SPUtil.saveLogin(0);
                Intent intent = new Intent(activity, StartActivity.class);
                activity.startActivity(intent);
                activity.finish();
                break;
        }
        // Codes outside the switch reach only the base handler.
        super.handleMessage(message);
    }
}
