/*
 * Dispatches registration-screen messages: every message cancels the progress dialog, then 403
 * logs out to the start screen, 10011 goes to handleResult, 20001 to showMessage and 20002 shows a
 * network-error toast.
 */
package com.cn.galrivio.ehealth.activity.register;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.StartActivity;
import com.cn.galrivio.ehealth.util.MethodUtil;
import com.cn.galrivio.ehealth.util.SPUtil;
import com.cn.galrivio.ehealth.view.dialog.ProgressDialog;

class RegisterHandler extends Handler {
    final RegisterActivity activity;

    RegisterHandler(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override
    public void handleMessage(Message message) {
        // Runs before the switch, so even unmatched codes close the dialog.
        ProgressDialog.cancel();
        switch (message.what) {
            case 403:
                // The 403 payload is cast to String and shown as a long toast.
                String str1 = (String) message.obj;
                Toast.makeText(activity, str1, Toast.LENGTH_LONG).show();
                // 移除登录用户本地缓存
                SPUtil.removeCache();
                SPUtil.saveUser(null);
                SPUtil.saveLogin(0);
                // 跳转到启动界面
                Intent intent3 = new Intent(activity,
                        StartActivity.class);
                // Cached data, user and login flag are already cleared before the start screen
                // opens and this one finishes.
                activity.startActivity(intent3);
                activity.finish();
                break;
            case 10011:
                activity.handleResult(message.obj);
                break;
            case 20001:
                activity.showMessage(message.obj);
                break;
            case 20002:
                MethodUtil.showToast(activity, activity.getResources().getString(R.string.forget_msg_net_error));
                break;
        }
        super.handleMessage(message);
    }
}
