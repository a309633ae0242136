package com.cn.galrivio.ehealth.util.cropimg;

///////////////////////////////////////////////////////////////////////////
//         task to produce the crop and hand it back                       //
///////////////////////////////////////////////////////////////////////////
final class CropTask implements Runnable {
	/**
	 * The activity to crop the image.
	 */
	final CropImageActivity activity;

	CropTask(CropImageActivity cropImageActivity) {
		this.activity = cropImageActivity;
	}

	@Override
	public final void run() {
		// Nothing to crop before the highlight is set up, and a crop already under way is not
		// started again.
		if (activity.highlightView == null || activity.mSaving) {
			return;
		}
		activity.returnCroppedBitmap();
	}
}
