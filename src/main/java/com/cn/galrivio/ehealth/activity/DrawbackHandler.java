/*
 * Handles result messages for DrawbackActivity on the looper of the thread that created it. Every
 * message first closes the shared progress dialog, and then message.what picks the reaction. 10011
 * and 20001 pass message.obj on to DrawbackActivity's post helpers. 403 logs the user out and
 * returns to StartActivity, and 20002 shows the network error text. Any other code is ignored.
 */
package com.cn.galrivio.ehealth.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.util.MethodUtil;
import com.cn.galrivio.ehealth.util.SPUtil;
import com.cn.galrivio.ehealth.view.dialog.ProgressDialog;

final class DrawbackHandler extends Handler {
    final DrawbackActivity activity;

    DrawbackHandler(DrawbackActivity drawbackactivity)
    {
        super();
        activity = drawbackactivity;
    }

    public final void handleMessage(Message message)
    {
        // This runs before the switch, so the dialog closes for every message, including codes
        // that reach the default branch.
        ProgressDialog.cancel();
        switch(message.what) {
            case 10011:
                DrawbackActivity.postResTypeDispatch(activity, message.obj);
                break;

            case 20001:
                DrawbackActivity.postToast(activity, message.obj);
                break;
        	case 403://token作废
        		// obj must be a String or null, or the cast throws. The cache, saved user and
        		// login flag are cleared before StartActivity opens, so the next screen sees a
        		// logged-out state.
        		String msg = (String) message.obj;
        		Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
        		SPUtil.removeCache();
    			SPUtil.saveUser(null);
    			SPUtil.saveLogin(0);
    			Intent intent = new Intent(activity,
    					StartActivity.class);
    			activity.startActivity(intent);
    			activity.finish();
        		break;
            
            case 20002:
			    MethodUtil.showToast(activity,activity.getResources().getString(R.string.network_error_relink));
			    break;
            	
            default:
                break;
        }

        super.handleMessage(message);
    }
}
