/*
 * Crop screen view that keeps its highlights in step with the image while the user zooms, pans and
 * drags. After layout, zoom and pan, each highlight gets the new image matrix, or the same
 * translation, and recomputes its screen rectangle. On a touch down, the first highlight hit and
 * the edge bits are recorded. Moves pass incremental deltas to handleMotion and then pan to keep
 * the highlight visible. On touch up the view zooms and centres on that highlight. The view reads
 * the flags mSaving and waitingToPickFace from the hosting CropImageActivity and sets that
 * activity's highlightView.
 */
package com.cn.galrivio.ehealth.util.cropimg;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.ArrayList;

/**
 * The image of the crop screen with its crop highlights. A touch on a highlight moves it (inside)
 * or resizes it (at an edge); the image follows so the highlight stays in view.
 */
public class CropImageView extends ImageViewTouchBase {

	ArrayList<HighlightView> mHighlightViews = new ArrayList<HighlightView>();
	/**
	 * Null whenever no drag is in progress.
	 */
	HighlightView mMotionHighlightView = null;
	/**
	 * Last touch point, so each move passes only the change since the previous event.
	 */
	float mLastX, mLastY;
	/**
	 * The bit mask from getHit for the current drag.
	 */
	int mMotionEdge;

	public CropImageView(Context context) {
		super(context);
	}

	public CropImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// After layout the view size may have changed, so a focused highlight is zoomed and
		// centred again.
		if (mBitmapDisplayed.getBitmap() != null) {
			for (HighlightView hv : mHighlightViews) {
				hv.mMatrix.set(getImageMatrix());
				hv.invalidate();
				if (hv.mIsFocused) {
					centerBasedOnHighlightView(hv);
				}
			}
		}
	}

	@Override
	protected void zoomTo(float scale, float centerX, float centerY) {
		super.zoomTo(scale, centerX, centerY);
		for (HighlightView hv : mHighlightViews) {
			// The whole image matrix is copied, so highlights follow the base fit combined with
			// the user's zoom.
			hv.mMatrix.set(getImageMatrix());
			hv.invalidate();
		}
	}

	@Override
	protected void zoomIn() {
		super.zoomIn();
		for (HighlightView hv : mHighlightViews) {
			hv.mMatrix.set(getImageMatrix());
			hv.invalidate();
		}
	}

	@Override
	protected void postTranslate(float deltaX, float deltaY) {
		super.postTranslate(deltaX, deltaY);
		for (HighlightView hv : mHighlightViews) {
			// The base method changes only the supplementary matrix, so each highlight's copy gets
			// the same offset.
			hv.mMatrix.postTranslate(deltaX, deltaY);
			hv.invalidate();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		Context context = getContext();
		// No changes while the crop is being produced.
		if (context instanceof CropImageActivity && ((CropImageActivity) context).mSaving) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (context instanceof CropImageActivity && ((CropImageActivity) context).waitingToPickFace) {
				// Several faces were found: the one touched becomes the crop.
				for (HighlightView hv : mHighlightViews) {
					// The first highlight hit gets focus and all others lose it. A touch that hits
					// nothing is still consumed and starts no drag.
					if (hv.getHit(event.getX(), event.getY()) != HighlightView.GROW_NONE) {
						for (HighlightView other : mHighlightViews) {
							other.setFocus(other == hv);
						}
						((CropImageActivity) context).highlightView = hv;
						((CropImageActivity) context).waitingToPickFace = false;
						invalidate();
						return true;
					}
				}
				return true;
			}
			// The first highlight hit starts the drag. MOVE switches it to Move mode and any edge
			// bits switch it to Grow.
			for (HighlightView hv : mHighlightViews) {
				int edge = hv.getHit(event.getX(), event.getY());
				if (edge != HighlightView.GROW_NONE) {
					mMotionEdge = edge;
					mMotionHighlightView = hv;
					mLastX = event.getX();
					mLastY = event.getY();
					mMotionHighlightView.setMode((edge == HighlightView.MOVE) ? CropTouchMode.Move
							: CropTouchMode.Grow);
					break;
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			if (mMotionHighlightView != null) {
				centerBasedOnHighlightView(mMotionHighlightView);
				mMotionHighlightView.setMode(CropTouchMode.None);
			}
			mMotionHighlightView = null;
			break;
		case MotionEvent.ACTION_MOVE:
			if (mMotionHighlightView != null) {
				// Example: x goes from 100 to 106, so dx is 6, and mLastX then becomes 106.
				mMotionHighlightView.handleMotion(mMotionEdge, event.getX() - mLastX, event.getY() - mLastY);
				mLastX = event.getX();
				mLastY = event.getY();
				// Pan the image so the part being dragged stays on screen.
				ensureVisible(mMotionHighlightView);
			}
			break;
		}
		// This runs after the drag handling for both up and move events.
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			center(true, true);
			break;
		case MotionEvent.ACTION_MOVE:
			// With the image at 1x it stays centred whatever is dragged.
			if (getScale() == 1F) {
				center(true, true);
			}
			break;
		}
		return true;
	}

	// Pans so the highlight lies within the view.
	private void ensureVisible(HighlightView hv) {
		Rect r = hv.mDrawRect;
		// Example: r.left is -30 with the view's left at 0, so panDeltaX1 is 30 and the image pans
		// right by 30. A left overflow takes priority over a right one.
		int panDeltaX1 = Math.max(0, getLeft() - r.left);
		int panDeltaX2 = Math.min(0, getRight() - r.right);
		int panDeltaY1 = Math.max(0, getTop() - r.top);
		int panDeltaY2 = Math.min(0, getBottom() - r.bottom);
		int panDeltaX = panDeltaX1 != 0 ? panDeltaX1 : panDeltaX2;
		int panDeltaY = panDeltaY1 != 0 ? panDeltaY1 : panDeltaY2;
		if (panDeltaX != 0 || panDeltaY != 0) {
			panBy(panDeltaX, panDeltaY);
		}
	}

	// Zooms so the highlight fills about 60% of the view, centred on it.
	private void centerBasedOnHighlightView(HighlightView hv) {
		Rect drawRect = hv.mDrawRect;
		float width = drawRect.width();
		float height = drawRect.height();
		float thisWidth = getWidth();
		float thisHeight = getHeight();
		// Before layout or with an empty highlight there is nothing to fit, and this also avoids a
		// division by zero.
		if (width <= 0 || height <= 0 || thisWidth <= 0 || thisHeight <= 0) {
			return;
		}
		// Example: a 1000x800 view with a 200x400 highlight gives z1 = 3 and z2 = 1.2, so zoom =
		// 1.2. At scale 1, |1.2-1|/1.2 ≈ 0.17 > 0.1, so a 300 ms zoom starts.
		float z1 = thisWidth / width * .6F;
		float z2 = thisHeight / height * .6F;
		float zoom = Math.min(z1, z2);
		zoom = zoom * this.getScale();
		zoom = Math.max(1F, zoom);
		if ((Math.abs(zoom - getScale()) / zoom) > .1) {
			// The crop centre is in bitmap coordinates, so it is mapped to view coordinates to
			// serve as the zoom centre.
			float[] coordinates = new float[] { hv.mCropRect.centerX(), hv.mCropRect.centerY() };
			getImageMatrix().mapPoints(coordinates);
			zoomTo(zoom, coordinates[0], coordinates[1], 300F);
		}
		// This runs at once, while the animated zoom is only posted.
		ensureVisible(hv);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Highlights are drawn after the image, so they appear on top.
		for (int i = 0; i < mHighlightViews.size(); i++) {
			mHighlightViews.get(i).draw(canvas);
		}
	}

	public void add(HighlightView hv) {
		mHighlightViews.add(hv);
		invalidate();
	}
}
