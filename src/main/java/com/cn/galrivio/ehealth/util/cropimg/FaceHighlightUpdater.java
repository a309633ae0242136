/*
 * Turns the detection result into crop boxes on the crop view. With faces, it adds one square per
 * face, centred on the face midpoint in full-bitmap coordinates. With none, it replaces any boxes
 * with one centred box spanning four fifths of the shorter side. A sole box gets focus, and more
 * than one face leaves the activity waiting for the user to pick.
 */
package com.cn.galrivio.ehealth.util.cropimg;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.FaceDetector;
import android.widget.Toast;

///////////////////////////////////////////////////////////////////////////
//         adds crop highlights for the detected faces                   //
///////////////////////////////////////////////////////////////////////////
final class FaceHighlightUpdater implements Runnable {
	/**
	 * Instance of the FaceDetectTask class.
	 */
	final FaceDetectTask faceTask;

	/**
	 * Construction method.
	 * @param task Instance of the FaceDetectTask class.
	 */
	FaceHighlightUpdater(FaceDetectTask task) {
		faceTask = task;
	}

	@Override
	public final void run() {
		faceTask.activity.waitingToPickFace = (faceTask.faceCount > 1);
		if (faceTask.faceCount > 0) {
			for (int i = 0; i < faceTask.faceCount; i++) {
				FaceDetector.Face face = faceTask.faces[i];
				PointF localPointF = new PointF();
				// Half-width is twice the eye distance in full-size pixels: eyes 20 apart with
				// scale 4 give 80, so halfSize is 160 and the square is 320 wide.
				int halfSize = (int) (faceTask.scale * face.eyesDistance()) << 1;
				face.getMidPoint(localPointF);
				localPointF.x = (faceTask.scale * localPointF.x);
				localPointF.y = (faceTask.scale * localPointF.y);
				int midX = (int) localPointF.x;
				int midY = (int) localPointF.y;
				HighlightView localHighlightView = new HighlightView(faceTask.activity.cropImageView);
				int width = faceTask.activity.bitmap.getWidth();
				int height = faceTask.activity.bitmap.getHeight();
				Rect localRect = new Rect(0, 0, width, height);
				float x = (float) midX;
				float y = (float) midY;
				RectF localRectF = new RectF(x, y, x, y);
				// A negative inset grows the zero-size rect at the midpoint into that square.
				localRectF.inset(-halfSize, -halfSize);
				// Each clamp shrinks all four sides equally, so the box stays centred on the face:
				// midpoint x 100 with half 160 gives left -60, and inset 60 leaves 0 to 200. The
				// later checks see the already-shrunk box.
				if (localRectF.left < 0.0F) {
					localRectF.inset(-localRectF.left, -localRectF.left);
				}
				if (localRectF.top < 0.0F) {
					localRectF.inset(-localRectF.top, -localRectF.top);
				}
				if (localRectF.right > localRect.right) {
					localRectF.inset(localRectF.right - localRect.right, localRectF.right - localRect.right);
				}
				if (localRectF.bottom > localRect.bottom) {
					localRectF.inset(localRectF.bottom - localRect.bottom, localRectF.bottom - localRect.bottom);
				}
				// The last argument fixes the aspect ratio only when both aspectX and aspectY are
				// non-zero.
				localHighlightView.setup(faceTask.imageMatrix, localRect, localRectF, faceTask.activity.circleCrop, (faceTask.activity.aspectX != 0) && (faceTask.activity.aspectY != 0));
				faceTask.activity.cropImageView.add(localHighlightView);
			}
		} else {
			HighlightView localHighlightView = new HighlightView(faceTask.activity.cropImageView);
			int width = faceTask.activity.bitmap.getWidth();
			int height = faceTask.activity.bitmap.getHeight();
			Rect localRect = new Rect(0, 0, width, height);
			// A 1000x800 bitmap gives cropSize 640; aspect 16:9 then makes 640x360, placed at left
			// 180 and top 220.
			int cropSize = 4 * Math.min(width, height) / 5;
			int cropHeight;
			int cropWidth;
			if (faceTask.activity.aspectX == 0 || faceTask.activity.aspectY == 0) {
				cropWidth = cropSize;
				cropHeight = cropSize;
			} else {
				if (faceTask.activity.aspectX > faceTask.activity.aspectY) {
					cropWidth = cropSize;
					cropHeight = cropWidth * faceTask.activity.aspectY / faceTask.activity.aspectX;
				} else {
					cropHeight = cropSize;
					cropWidth = cropHeight * faceTask.activity.aspectX / faceTask.activity.aspectY;
				}
			}
			int left = (width - cropWidth) / 2;
			int top = (height - cropHeight) / 2;
			RectF localRectF = new RectF(left, top, cropWidth + left, cropHeight + top);
			localHighlightView.setup(faceTask.imageMatrix, localRect, localRectF, faceTask.activity.circleCrop, (faceTask.activity.aspectX != 0) && (faceTask.activity.aspectY != 0));
			// Only this branch clears existing boxes; the face branch adds to whatever the view
			// already holds.
			faceTask.activity.cropImageView.mHighlightViews.clear();
			faceTask.activity.cropImageView.add(localHighlightView);
		}
		faceTask.activity.cropImageView.invalidate();
		// Focus is set automatically only when exactly one box exists.
		if (faceTask.activity.cropImageView.mHighlightViews.size() == 1) {
			faceTask.activity.highlightView = faceTask.activity.cropImageView.mHighlightViews.get(0);
			faceTask.activity.highlightView.setFocus(true);
		}
		if (faceTask.faceCount > 1) {
			Toast.makeText(faceTask.activity, "Multi face crop help", Toast.LENGTH_SHORT).show();
		}
	}
}
