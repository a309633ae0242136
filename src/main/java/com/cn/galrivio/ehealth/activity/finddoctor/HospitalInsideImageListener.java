/*
 * Click handler for one image on the hospital inside screen that opens the picture browser at that
 * image's index.
 */
package com.cn.galrivio.ehealth.activity.finddoctor;

import android.view.View;

import com.cn.galrivio.ehealth.util.PictureUtil;

final class HospitalInsideImageListener implements View.OnClickListener {
	final HospitalInsideActivity activity;
	final int index;

	HospitalInsideImageListener(HospitalInsideActivity hospitalInsideActivity,
			int index) {
		activity = hospitalInsideActivity;
		this.index = index;
	}

	@Override
	public final void onClick(View view) {
		// activity.imageUrls is read at click time, so the browser gets the list as it is when the
		// user taps.
		PictureUtil.imageBrower(activity, index, activity.imageUrls);
	}
}
