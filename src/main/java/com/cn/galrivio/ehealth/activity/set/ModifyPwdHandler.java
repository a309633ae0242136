/*
 * Handles the password change screen's messages after closing the progress dialog. 20002 shows a
 * network error toast, 20001 passes the failure payload to runResetFailure, and 10011 calls
 * runResetSuccess. 403 clears the stored login and returns to StartActivity.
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

final class ModifyPwdHandler extends Handler {
 final ModifyPwdActivity activity;
 ModifyPwdHandler(final ModifyPwdActivity modifyPwdActivity){
	 super();
	 this.activity=modifyPwdActivity;
 }
@Override
public final void handleMessage(final Message message) {
    // Closed for every message, including codes that no case handles.
    ProgressDialog.cancel();
    switch (message.what) {
        case 20002:{
        	MethodUtil.showToast(this.activity, this.activity.getResources().getString(R.string.network_error_relink));
        	break;
        }
        case 20001:{
        	ModifyPwdActivity.runResetFailure(this.activity, message.obj);
        	break;
        }
        case 10011:{
        	ModifyPwdActivity.runResetSuccess(this.activity);
        	break;
        }
        case 403:{
        	// Session rejected: clear the stored login and return to the start screen
        	final String s = (String)message.obj;
            Toast.makeText(this.activity, s, Toast.LENGTH_LONG).show();
            // Cache, stored user and login flag are all cleared before StartActivity is started
            // and this screen finishes.
            SPUtil.removeCache();
            SPUtil.saveUser(null);
            SPUtil.saveLogin(0);
            final Intent intent = new Intent(this.activity, StartActivity.class);
            this.activity.startActivity(intent);
            this.activity.finish();
            break;
        }
        default:
            break;
    }
    super.handleMessage(message);
}
}
