/*
 * Click listener that calls StartActivity.nextMain on each tap of the view it is attached to.
 */
package com.cn.galrivio.ehealth.activity;

import android.view.View;

final class StartClickListener implements View.OnClickListener {
	final StartActivity activity;
	StartClickListener(StartActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.nextMain();	
	}
}
