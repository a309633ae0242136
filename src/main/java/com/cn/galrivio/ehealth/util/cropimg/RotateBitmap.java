package com.cn.galrivio.ehealth.util.cropimg;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * A bitmap together with the rotation (a multiple of 90 degrees) it is shown with.
 */
public class RotateBitmap {

	private Bitmap bitmap;
	private int rotation;

	public RotateBitmap(Bitmap bitmap) {
		this(bitmap, 0);
	}

	public RotateBitmap(Bitmap bitmap, int rotation) {
		this.bitmap = bitmap;
		this.rotation = rotation % 360;
	}

	void setBitmap(Bitmap bitmap, int rotation) {
		this.bitmap = bitmap;
		this.rotation = rotation % 360;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public int getRotation() {
		return rotation;
	}

	/**
	 * True when the rotation turns the bitmap on its side, so width and height swap.
	 */
	public boolean isOrientationChanged() {
		return (rotation / 90) % 2 != 0;
	}

	public int getWidth() {
		if (bitmap == null)
			return 0;
		return isOrientationChanged() ? bitmap.getHeight() : bitmap.getWidth();
	}

	public int getHeight() {
		if (bitmap == null)
			return 0;
		return isOrientationChanged() ? bitmap.getWidth() : bitmap.getHeight();
	}

	/**
	 * Matrix that rotates the bitmap about its centre and moves the result back to the origin.
	 */
	public Matrix getRotateMatrix() {
		Matrix matrix = new Matrix();
		if (bitmap != null && rotation != 0) {
			matrix.preTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
			matrix.postRotate(rotation);
			matrix.postTranslate(getWidth() / 2f, getHeight() / 2f);
		}
		return matrix;
	}
}
