/*
 * Dispatches login results for StartActivity by message.what. 10011 goes to postLoginSuccess and
 * 20001 to postLoginFailure, each with message.obj. 20002 closes the progress dialog and shows the
 * network error text. Other codes are ignored.
 */
package com.cn.galrivio.ehealth.activity;

import android.os.Handler;
import android.os.Message;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.util.MethodUtil;
import com.cn.galrivio.ehealth.view.dialog.ProgressDialog;

final class StartHandler extends Handler {

    final StartActivity activity;

    StartHandler(StartActivity startactivity)
    {
        super();
        activity = startactivity;
    }

    public final void handleMessage(Message message)
    {
        switch(message.what) {
        case 10011:
        	StartActivity.postLoginSuccess(activity, message.obj);
    		break;
    		
        case 20002:
        	// Only this branch cancels the dialog here; StartLoginRunnable and StartToastRunnable
        	// each cancel it themselves.
        	ProgressDialog.cancel();
    		MethodUtil.showToast(activity,activity.getResources().getString(R.string.network_error_relink));
    	    break;
            
        case 20001:
        	StartActivity.postLoginFailure(activity, message.obj);
            break;

        }

        super.handleMessage(message);
    }
}
