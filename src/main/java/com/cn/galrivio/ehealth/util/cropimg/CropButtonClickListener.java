package com.cn.galrivio.ehealth.util.cropimg;

import android.view.View;

/**
 * Button click listener.
 */
final class CropButtonClickListener implements View.OnClickListener {
	/**
	 * Instance of CropImageActivity class.
	 */
	final CropImageActivity activity;

	/**
	 * Construction method.
	 * @param cropImageActivity Instance of CropImageActivity class.
	 */
	CropButtonClickListener(CropImageActivity cropImageActivity) {
		this.activity = cropImageActivity;
	}

	@Override
	public final void onClick(View view) {
		activity.runCropTask();
	}
}
