package com.cn.galrivio.ehealth.util.cropimg;

///////////////////////////////////////////////////////////////////////////
//         Class used to set bitmap for rotation                     //
///////////////////////////////////////////////////////////////////////////
final class RotateBitmapSetter implements Runnable {
	/**
	 * A RotateBitmap object.
	 */
	final RotateBitmap bitmap;
	/**
	 * Flag for resetting base.
	 */
	final boolean resetBase;
	/**
	 * A ImageViewTouchBase object.
	 */
	final ImageViewTouchBase view;

	/**
	 * Construction method.
	 * @param imageViewTouchBase A ImageViewTouchBase object.
	 * @param rotateBitmap A RotateBitmap object.
	 * @param reset Flag for resetting base.
	 */
	RotateBitmapSetter(ImageViewTouchBase imageViewTouchBase, RotateBitmap rotateBitmap, boolean reset) {
		this.view = imageViewTouchBase;
		this.bitmap = rotateBitmap;
		this.resetBase = reset;
	}

	@Override
	public final void run() {
		view.setImageRotateBitmapResetBase(bitmap, resetBase);
	}
}
