/*
 * Click listener that finishes the owning StartActivity on any tap, whatever view it is attached
 * to.
 */
package com.cn.galrivio.ehealth.activity;

import android.view.View;

/**关闭*/
final class FinishClickListener implements View.OnClickListener {

	final StartActivity activity;
	FinishClickListener(StartActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
