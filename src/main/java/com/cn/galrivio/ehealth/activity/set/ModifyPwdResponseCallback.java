/*
 * Forwards the password change request's outcome to the activity's handler. Errors become message
 * 20002; responses go through MethodUtil.SetMessageToSend with 0 and 10011, the code
 * ModifyPwdHandler treats as success.
 */
package com.cn.galrivio.ehealth.activity.set;

import com.cn.galrivio.ehealth.net.IJSONResponseCallback;
import com.cn.galrivio.ehealth.util.MethodUtil;

import org.json.JSONObject;

final  class  ModifyPwdResponseCallback implements IJSONResponseCallback{
	 final  ModifyPwdActivity activity;
    ModifyPwdResponseCallback(final ModifyPwdActivity modifyPwdActivity){
    	super();
    	this.activity=modifyPwdActivity;
    }
@Override
public final void handleError(final int n) {
   this.activity.handler.sendEmptyMessage(20002);
}

@Override
public final void handleResponse(final JSONObject jsonObject) {
   MethodUtil.SetMessageToSend(jsonObject, this.activity.handler, 0, 10011);
}
}
