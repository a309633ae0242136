/*
 * Runnable run after a successful password change: shows the modify_pwd_success toast, then
 * finishes the screen.
 */
package com.cn.galrivio.ehealth.activity.set;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.util.MethodUtil;

final class ModifyPwdSuccessTask implements Runnable {
	final ModifyPwdActivity activity;
	ModifyPwdSuccessTask(final ModifyPwdActivity modifyPwdActivity){
		super();
		this.activity=modifyPwdActivity;
	}
@Override
public final void run() {
    MethodUtil.showToast(this.activity, this.activity.getString(R.string.modify_pwd_success));
    this.activity.finish();
}
}
