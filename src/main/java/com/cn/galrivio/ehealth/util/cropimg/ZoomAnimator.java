package com.cn.galrivio.ehealth.util.cropimg;

///////////////////////////////////////////////////////////////////////////
//        This class takes care of animating zoom                        //
///////////////////////////////////////////////////////////////////////////
final class ZoomAnimator implements Runnable {
	/**
	 * Center X and y.
	 */
	final float centerX, centerY;
	/**
	 * The target duration of the zoom.
	 */
	final float duration;
	/**
	 * The scale change per millisecond.
	 */
	final float scaleDelta;
	/**
	 * The scale when the zoom starts.
	 */
	final float startScale;
	/**
	 * Start time.
	 */
	final long startTime;
	/**
	 * A ImageViewTouchBase object.
	 */
	final ImageViewTouchBase view;

	/**
	 * Construction method.
	 * @param imageViewTouchBase A ImageViewTouchBase object.
	 * @param duration  The target duration of the zoom.
	 * @param startTime Start time.
	 * @param startScale The scale when the zoom starts.
	 * @param scaleDelta The scale change per millisecond.
	 * @param centerX Center X.
	 * @param centerY Center Y.
	 */
	ZoomAnimator(ImageViewTouchBase imageViewTouchBase, float duration, long startTime, float startScale, float scaleDelta, float centerX, float centerY) {
		this.view = imageViewTouchBase;
		this.duration = duration;
		this.startTime = startTime;
		this.startScale = startScale;
		this.scaleDelta = scaleDelta;
		this.centerX = centerX;
		this.centerY = centerY;
	}

	@Override
	public final void run() {
		float t;
		float scale;
		long now = System.currentTimeMillis();
		t = Math.min(duration, now - startTime);
		scale = startScale + scaleDelta * (t);
		view.zoomTo(scale, centerX, centerY);

		if (t < duration) {
			view.mHandler.post(this);
		}
	}
}
