/*
 * Back button of the health report screen: hides the soft keyboard using the tapped view's window
 * token, then finishes the activity.
 */
package com.cn.galrivio.ehealth.activity.set;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class HealthReportBackClickListener implements View.OnClickListener {
	final HealthReportActivity activity;
	HealthReportBackClickListener(final HealthReportActivity healthReportActivity){
		super();
		this.activity=healthReportActivity;
	}
@Override
public final void onClick(final View view) {
    ((InputMethodManager)this.activity.getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
    this.activity.finish();
}
}
