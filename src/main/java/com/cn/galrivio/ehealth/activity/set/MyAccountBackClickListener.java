/*
 * Back button of the account screen: hides the soft keyboard using the tapped view's window token,
 * then finishes the activity.
 */
package com.cn.galrivio.ehealth.activity.set;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class MyAccountBackClickListener implements View.OnClickListener {
	final MyAccountActivity activity;
	MyAccountBackClickListener(final MyAccountActivity myAccountActivity){
		super();
		this.activity=myAccountActivity;
	}
@Override
public final void onClick(final View view) {
    ((InputMethodManager)this.activity.getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
    this.activity.finish();
}
}
