/*
 * Handles the account screen's messages after closing the progress dialog. 100 opens StartActivity
 * with JUMPTAG 7, finishes this screen and closes the loading indicator. 10011 hands the response
 * to postMemberInfo. 403 clears the stored login and returns to StartActivity. Other codes,
 * including 20001 and 20002, reach only the superclass.
 */
package com.cn.galrivio.ehealth.activity.set;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.cn.galrivio.ehealth.activity.StartActivity;
import com.cn.galrivio.ehealth.util.SPUtil;
import com.cn.galrivio.ehealth.view.dialog.ProgressDialog;
import com.yunmall.ymsdk.widget.YmProgressLoading;

final class MyAccountHandler extends Handler {
	final MyAccountActivity activity;
	MyAccountHandler(final MyAccountActivity myAccountActivity){
		super();
		this.activity=myAccountActivity;
	}
@Override
public final void handleMessage(final Message message) {
    ProgressDialog.cancel();
    switch (message.what) {
        case 100:{
            final Intent intent = new Intent(this.activity, StartActivity.class);
            intent.putExtra("JUMPTAG", 7);
            this.activity.startActivity(intent);
            this.activity.finish();
            YmProgressLoading.close();
            break;
        }
        case 10011:{
            MyAccountActivity.postMemberInfo(this.activity, message.obj);
            break;
        }
        case 403:{
            // Session rejected: clear the stored login and return to the start screen
            final String s = (String)message.obj;
            Toast.makeText(this.activity, s, Toast.LENGTH_LONG).show();
            SPUtil.removeCache();
            SPUtil.saveUser(null);
            SPUtil.saveLogin(0);
            final Intent intent2 = new Intent(this.activity, StartActivity.class);
            this.activity.startActivity(intent2);
            this.activity.finish();
            break;
        }
        default:
            break;
    }
    super.handleMessage(message);
}

}
