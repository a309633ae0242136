/*
 * Back handler for the hospital list screen that hides the soft keyboard, then finishes the
 * activity.
 */
package com.cn.galrivio.ehealth.activity.finddoctor;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class HospitalListCloseListener implements View.OnClickListener {
	final HospitalListActivity activity;

	HospitalListCloseListener(HospitalListActivity hospitalListActivity) {
		activity = hospitalListActivity;

	}

	@Override
	public final void onClick(View view) {
		((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow(view.getWindowToken(), 0);
		activity.finish();
	}
}
