/*
 * Click handler on the web page's top bar that finishes the doctor web view screen.
 */
package com.cn.galrivio.ehealth.activity.information;

import android.view.View;

final class DoctorWebViewBackListener implements View.OnClickListener {
	final DoctorWebViewActivity activity;

	DoctorWebViewBackListener(DoctorWebViewActivity doctorWebViewActivity) {
		activity = doctorWebViewActivity;

	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
