/*
 * Back-icon handler for the refund screen. It hides the soft keyboard using the clicked view's
 * window token, then finishes the activity so the keyboard does not linger.
 */
package com.cn.galrivio.ehealth.activity.refund;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class RefundBackClickListener implements View.OnClickListener {
	final RefundMoneyActivity activity;

	RefundBackClickListener(RefundMoneyActivity refundMoneyActivity) {
		this.activity = refundMoneyActivity;
	}

	@Override
	public final void onClick(View view) {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE); 
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0); 
		
		activity.finish();
	}
}
