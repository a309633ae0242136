/*
 * Click listener for a close control that first hides the soft keyboard bound to the tapped view's
 * window token and then finishes the owning BaiduMapActivity, always in that order on each tap.
 */
package com.cn.galrivio.ehealth.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class BaiduMapCloseListener implements View.OnClickListener {
	final BaiduMapActivity activity;
	BaiduMapCloseListener(BaiduMapActivity activity){
		this.activity =activity;
	}
	
	@Override
	public final void onClick(View v) {
		((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
		activity.finish();
	}
	
}
