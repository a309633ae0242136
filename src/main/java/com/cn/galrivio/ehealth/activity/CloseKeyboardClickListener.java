/*
 * Click handler for DrawbackActivity that hides the soft keyboard and then closes the activity.
 */
package com.cn.galrivio.ehealth.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;

final class CloseKeyboardClickListener implements OnClickListener {

	final DrawbackActivity activity;

	CloseKeyboardClickListener(DrawbackActivity drawbackactivity) {
		super();
		activity = drawbackactivity;
	}

	public final void onClick(View view) {
		((InputMethodManager) activity
				.getSystemService(activity.INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow(view.getWindowToken(), 0);
		// The keyboard is hidden first, using the clicked view's window token, while that window
		// is still showing.
		activity.finish();
	}
}
