/*
 * Back handler for the hospital detail screen that hides the soft keyboard and then finishes the
 * activity.
 */
package com.cn.galrivio.ehealth.activity.finddoctor;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class HospitalDetailCloseListener implements View.OnClickListener {
	final HospitalDetailActivity activity;

	HospitalDetailCloseListener(HospitalDetailActivity hospitalDetailActivity) {
		activity = hospitalDetailActivity;

	}

	@Override
	public final void onClick(View view) {
		((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow(view.getWindowToken(), 0);
		activity.finish();
	}
}
