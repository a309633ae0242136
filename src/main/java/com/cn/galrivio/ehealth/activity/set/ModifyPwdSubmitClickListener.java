/*
 * Submit button: the reset request is sent only when ModifyPwdActivity.checkInput accepts the
 * input, given the activity's resources.
 */
package com.cn.galrivio.ehealth.activity.set;

import android.view.View;

final class ModifyPwdSubmitClickListener implements View.OnClickListener {
final ModifyPwdActivity activity;
ModifyPwdSubmitClickListener(final ModifyPwdActivity modifyPwdActivity){
	super();
	this.activity=modifyPwdActivity;
}
@Override
public final void onClick(final View view) {
    if (ModifyPwdActivity.checkInput(this.activity, this.activity.getResources())) {
        ModifyPwdActivity.submitResetPwd(this.activity);
    }
}
}
