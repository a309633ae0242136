/*
 * Runs face detection on a shrunk copy of the activity's bitmap, then posts a FaceHighlightUpdater
 * to the activity's handler. That updater reads faces, faceCount, scale and imageMatrix from this
 * task.
 */
package com.cn.galrivio.ehealth.util.cropimg;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.FaceDetector;

///////////////////////////////////////////////////////////////////////////
//         task to carry out smart crop                                  //
///////////////////////////////////////////////////////////////////////////
final class FaceDetectTask implements Runnable {

	/**
	 * The activity to crop the image.
	 */
	final CropImageActivity activity;
	/**
	 * Image matrix.
	 */
	Matrix imageMatrix;
	/**
	 * Face info.
	 */
	FaceDetector.Face[] faces;
	/**
	 * Number of faces.
	 */
	int faceCount;
	/**
	 * Scale.
	 */
	float scale;
	
	/**
	 * Construction method.
	 * @param cropImageActivity The activity to crop the image.
	 */
	FaceDetectTask(CropImageActivity cropImageActivity) {
		this.scale = 1.0F;
		this.activity = cropImageActivity;
		// The array length caps detection at three faces.
		this.faces = new FaceDetector.Face[3];
	}

	@Override
	public final void run() {
		imageMatrix = activity.cropImageView.getImageMatrix();
		Bitmap localBitmap;
		Matrix localMatrix;
		if (activity.bitmap == null)
			localBitmap = null;
		else {
			// Only wider images are shrunk, to 256 pixels wide: a 1024-wide bitmap gives scale
			// 0.25, and narrower ones keep 1.
			if (activity.bitmap.getWidth() > 256) {
				scale = (256.0F / activity.bitmap.getWidth());
			}
			localMatrix = new Matrix();
			localMatrix.setScale(scale, scale);
			localBitmap = Bitmap.createBitmap(activity.bitmap, 0, 0, activity.bitmap.getWidth(), activity.bitmap.getHeight(), localMatrix, true);
		}
		// Inverted so it maps detector coordinates back to the full bitmap: 0.25 becomes 4.
		scale = (1.0F / scale);
		// Detection runs only when saveEnabled is set; otherwise faceCount stays 0 and the updater
		// builds the default centred box.
		if (localBitmap != null && activity.saveEnabled) {
			FaceDetector localFaceDetector = new FaceDetector(localBitmap.getWidth(), localBitmap.getHeight(), faces.length);
			faceCount = localFaceDetector.findFaces(localBitmap, faces);
		}
		// Recycles only the temporary copy, never the activity's own bitmap.
		if (localBitmap != null && localBitmap != activity.bitmap) {
			localBitmap.recycle();
		}
		activity.handler.post(new FaceHighlightUpdater(this));
	}
}
