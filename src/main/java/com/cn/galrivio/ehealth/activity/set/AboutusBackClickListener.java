/*
 * On the about-us back button, looks up the input-method service by its string name, hides the
 * keyboard for the tapped view's window with no flags, and then finishes the activity.
 */
package com.cn.galrivio.ehealth.activity.set;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Back button: hides the soft keyboard, then closes the about-us screen.
 */
final class AboutusBackClickListener implements View.OnClickListener {
	final AboutusActivity activity;
	AboutusBackClickListener(final AboutusActivity aboutusActivity){
		super();
		this.activity=aboutusActivity;
	}
@Override
public final void onClick(final View view) {
    ((InputMethodManager)this.activity.getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
    this.activity.finish();
}
}
