/*
 * Handles the follow list screen's messages after closing the progress dialog. 20002 calls
 * postRequestFailed, and 20001 posts a FollowLoadFailedRunnable carrying the payload. 10011 passes
 * the list data to postFollowList. 403 clears the stored login and returns to StartActivity.
 */
package com.cn.galrivio.ehealth.activity.set;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.cn.galrivio.ehealth.activity.StartActivity;
import com.cn.galrivio.ehealth.util.SPUtil;
import com.cn.galrivio.ehealth.view.dialog.ProgressDialog;

final class MyFollowHandler extends Handler {
	final MyFollowActivity activity;
	MyFollowHandler(final MyFollowActivity myFollowActivity){
		super();
		this.activity=myFollowActivity;
	}
@Override
public final void handleMessage(final Message message) {
    ProgressDialog.cancel();
    switch (message.what) {
        case 20002:{
            MyFollowActivity.postRequestFailed(this.activity);
            break;
        }
        case 20001:{
            // runOnUiThread runs the task at once when already on the UI thread, otherwise queues
            // it there.
            this.activity.runOnUiThread(new FollowLoadFailedRunnable(this.activity, message.obj));
            break;
        }
        case 10011:{
            MyFollowActivity.postFollowList(this.activity, message.obj);
            break;
        }
        case 403:{
            // Session rejected: clear the stored login and return to the start screen
            final String s = (String)message.obj;
            Toast.makeText(this.activity, s, Toast.LENGTH_LONG).show();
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
