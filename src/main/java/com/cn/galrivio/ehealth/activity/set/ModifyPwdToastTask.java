/*
 * Runnable that shows its message as a toast; toString is called on the message, so it must not be
 * null.
 */
package com.cn.galrivio.ehealth.activity.set;

import com.cn.galrivio.ehealth.util.MethodUtil;

final class ModifyPwdToastTask implements Runnable {
final ModifyPwdActivity activity;
final Object message;        
ModifyPwdToastTask(final ModifyPwdActivity modifyPwdActivity,final Object message) {
	super();
	this.activity=modifyPwdActivity;
	this.message=message;
}
@Override
public final void run() {
    MethodUtil.showToast(this.activity, this.message.toString());
}
}
