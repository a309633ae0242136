/*
 * Message handler for DoctorListActivity. It cancels the progress dialog for every message, then
 * branches on msg.what. 10011 forwards msg.obj to postAttentionResult, 10013 reposts a list
 * refresh, 20001 toasts msg.obj and 20002 toasts a fixed data-error string.
 */
package com.cn.galrivio.ehealth.activity.finddoctor;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.StartActivity;
import com.cn.galrivio.ehealth.util.MethodUtil;
import com.cn.galrivio.ehealth.util.SPUtil;
import com.cn.galrivio.ehealth.view.dialog.ProgressDialog;

final class DoctorListHandler extends Handler {
    final DoctorListActivity activity;

    DoctorListHandler(DoctorListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        ProgressDialog.cancel();
        switch (msg.what) {
        case 10011:
            DoctorListActivity.postAttentionResult(activity, msg.obj);
            break;
        // Code 403 logs the user out: the cache, saved user and login flag are cleared before
        // StartActivity opens and this screen finishes. msg.obj must be a String here.
        case 403:
            Toast.makeText(activity, (String) msg.obj, Toast.LENGTH_LONG).show();
            SPUtil.removeCache();
            SPUtil.saveUser(null);
            SPUtil.saveLogin(0);
            Intent intent = new Intent(activity, StartActivity.class);
            activity.startActivity(intent);
            activity.finish();
            break;
        case 10013:
            // 刷新医生列表
            DoctorListActivity.postRefresh(activity);
            break;
        case 20001:
            DoctorListActivity.postToast(activity, msg.obj);
            break;
        case 20002:
            MethodUtil.showToast(activity, activity.getResources().getString(R.string.exception_data));
            break;
        }
        super.handleMessage(msg);
    }
}
