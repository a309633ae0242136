/*
 * Back button of the password change screen: hides the soft keyboard using the tapped view's
 * window token, then finishes the activity.
 */
package com.cn.galrivio.ehealth.activity.set;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class ModifyPwdBackClickListener implements View.OnClickListener {
	final ModifyPwdActivity activity;
	ModifyPwdBackClickListener(final ModifyPwdActivity modifyPwdActivity){
		super();
		this.activity=modifyPwdActivity;
	}
 @Override
 public final void onClick(final View view) {
     ((InputMethodManager)this.activity.getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
     this.activity.finish();
}
}
