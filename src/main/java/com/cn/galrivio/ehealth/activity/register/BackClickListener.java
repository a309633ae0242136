/*
 * Handles the back button of the password reset screen: it steps back from the new-password step,
 * and otherwise hides the keyboard and closes.
 */
package com.cn.galrivio.ehealth.activity.register;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class BackClickListener implements View.OnClickListener {
	final ForgetActivity activity;

	BackClickListener(ForgetActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Mode 1 is the new-password step, so going back rebuilds the phone-and-code layout
		// instead of leaving.
		if (activity.mode == 1) {
			activity.mode = 0;
			activity.refreshLayout();
		} else {
			((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(v.getWindowToken(), 0);
			activity.finish();
		}
	}
}
