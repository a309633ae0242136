/*
 * Turns the account info response into a handler message. Code 1 sends the whole JSON as 10011.
 * Any other code, or a missing one (read as -1), sends the msg string as 20001. Request errors
 * send 20002.
 */
package com.cn.galrivio.ehealth.activity.set;

import android.os.Message;

import com.cn.galrivio.ehealth.net.IJSONResponseCallback;

import org.json.JSONObject;

final class MyAccountResponseCallback implements IJSONResponseCallback
{
	final MyAccountActivity activity;
	MyAccountResponseCallback(final MyAccountActivity myAccountActivity)
	{
		super();
		this.activity=myAccountActivity;
	}

@Override
public final void handleError(final int n){
    this.activity.handler.sendEmptyMessage(20002);
}

@Override
public final void handleResponse(final JSONObject jsonObject) {
    try {
        final int optInt = jsonObject.optInt("code", -1);
        final Message message = new Message();
        switch (optInt) {
            case 1:{
            	message.obj = jsonObject;
            	message.what = 10011;
            	break;
            }
            default:{
            	message.obj = jsonObject.optString("msg");
            	message.what = 20001;
            }
        }
        this.activity.handler.sendMessage(message);
    }
    catch (Exception exception) {
        exception.printStackTrace();
    }
}
}
