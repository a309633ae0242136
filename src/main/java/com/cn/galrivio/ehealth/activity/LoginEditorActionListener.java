/*
 * Editor-action listener that turns the keyboard's Done action, or an Enter key event, into a
 * click on StartActivity's sure button, so the keyboard and the button share one login path.
 */
package com.cn.galrivio.ehealth.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class LoginEditorActionListener implements TextView.OnEditorActionListener {
	final StartActivity activity;

	LoginEditorActionListener(StartActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final boolean onEditorAction(TextView v, int actionId,
			KeyEvent event) {
		boolean takeAction = false;
		if (actionId == EditorInfo.IME_ACTION_DONE
				|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
			// Enter arrives as a down and an up event, and only the down (or the null event of a
			// Done action) clicks, so one press logs in once; both events still return true and
			// are consumed.
			if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
				activity.sureBtn.performClick();
			}
			takeAction = true;
		}

		return takeAction;
	}
	
}
