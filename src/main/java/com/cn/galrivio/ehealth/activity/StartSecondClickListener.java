/*
 * Click listener that calls StartActivity.nextToRegister on each tap; all further work belongs to
 * that method.
 */
package com.cn.galrivio.ehealth.activity;

import android.view.View;

final class StartSecondClickListener implements View.OnClickListener {
	final StartActivity activity;
	StartSecondClickListener(StartActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.nextToRegister();
		
	}
}
