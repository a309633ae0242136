package com.cn.galrivio.ehealth.util.cropimg;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.cn.galrivio.ehealth.R;

/**
 * The crop rectangle (or circle) drawn over the image. The area outside it is darkened; while it
 * is being resized its handles are shown. Coordinates of the crop are kept in bitmap space and
 * mapped to the screen with the image matrix.
 */
public class HighlightView {

	public static final int GROW_NONE = (1 << 0);
	public static final int GROW_LEFT_EDGE = (1 << 1);
	public static final int GROW_RIGHT_EDGE = (1 << 2);
	public static final int GROW_TOP_EDGE = (1 << 3);
	public static final int GROW_BOTTOM_EDGE = (1 << 4);
	public static final int MOVE = (1 << 5);

	// Smallest crop side, in bitmap pixels.
	private static final float MIN_SIZE = 25F;
	// How near an edge a touch must be to grab it, in screen pixels.
	private static final float HYSTERESIS = 20F;

	View mContext;
	boolean mIsFocused;
	boolean mHidden;
	// The crop on the screen.
	Rect mDrawRect;
	// The crop in bitmap coordinates.
	RectF mCropRect;
	// The whole bitmap in bitmap coordinates.
	private RectF mImageRect;
	Matrix mMatrix;
	private boolean mMaintainAspectRatio = false;
	private float mInitialAspectRatio;
	private boolean mCircle = false;
	private int mMode = CropTouchMode.None;

	private Drawable mResizeDrawableWidth;
	private Drawable mResizeDrawableHeight;
	private Drawable mResizeDrawableDiagonal;

	private final Paint mFocusPaint = new Paint();
	private final Paint mNoFocusPaint = new Paint();
	private final Paint mOutlinePaint = new Paint();

	public HighlightView(View context) {
		mContext = context;
	}

	private void init() {
		mResizeDrawableWidth = mContext.getResources().getDrawable(R.drawable.camera_crop_width);
		mResizeDrawableHeight = mContext.getResources().getDrawable(R.drawable.camera_crop_height);
		mResizeDrawableDiagonal = mContext.getResources().getDrawable(R.drawable.indicator_autocrop);
	}

	public boolean hasFocus() {
		return mIsFocused;
	}

	public void setFocus(boolean focus) {
		mIsFocused = focus;
	}

	public void setHidden(boolean hidden) {
		mHidden = hidden;
	}

	/**
	 * @param m the image matrix of the view
	 * @param imageRect the whole bitmap
	 * @param cropRect the starting crop, in bitmap coordinates
	 * @param circle crop a circle (this keeps the aspect ratio)
	 * @param maintainAspectRatio keep the crop's starting width to height ratio while resizing
	 */
	public void setup(Matrix m, Rect imageRect, RectF cropRect, boolean circle, boolean maintainAspectRatio) {
		if (circle) {
			maintainAspectRatio = true;
		}
		mMatrix = new Matrix(m);
		mCropRect = cropRect;
		mImageRect = new RectF(imageRect);
		mMaintainAspectRatio = maintainAspectRatio;
		mCircle = circle;
		mInitialAspectRatio = mCropRect.width() / mCropRect.height();
		mDrawRect = computeLayout();

		mFocusPaint.setARGB(125, 50, 50, 50);
		mNoFocusPaint.setARGB(125, 50, 50, 50);
		mOutlinePaint.setStrokeWidth(3F);
		mOutlinePaint.setStyle(Paint.Style.STROKE);
		mOutlinePaint.setAntiAlias(true);
		mOutlinePaint.setColor(0xFFFF8A00);

		mMode = CropTouchMode.None;
		init();
	}

	void setMode(int mode) {
		if (mode != mMode) {
			mMode = mode;
			mContext.invalidate();
		}
	}

	protected void draw(Canvas canvas) {
		if (mHidden) {
			return;
		}
		Path path = new Path();
		if (!hasFocus()) {
			mOutlinePaint.setColor(0xFF000000);
			canvas.drawRect(mDrawRect, mOutlinePaint);
			return;
		}
		Rect viewDrawingRect = new Rect();
		mContext.getDrawingRect(viewDrawingRect);
		if (mCircle) {
			float width = mDrawRect.width();
			float height = mDrawRect.height();
			path.addCircle(mDrawRect.left + (width / 2), mDrawRect.top + (height / 2), width / 2,
					Path.Direction.CW);
			mOutlinePaint.setColor(0xFFEF04D6);
		} else {
			path.addRect(new RectF(mDrawRect), Path.Direction.CW);
			mOutlinePaint.setColor(0xFFFF8A00);
		}
		// Darken everything outside the crop.
		canvas.save();
		canvas.clipPath(path, Region.Op.DIFFERENCE);
		canvas.drawRect(viewDrawingRect, hasFocus() ? mFocusPaint : mNoFocusPaint);
		canvas.restore();
		canvas.drawPath(path, mOutlinePaint);

		if (mMode == CropTouchMode.Grow) {
			if (mCircle) {
				int width = mResizeDrawableDiagonal.getIntrinsicWidth();
				int height = mResizeDrawableDiagonal.getIntrinsicHeight();
				int d = (int) Math.round(Math.cos(Math.PI / 4D) * (mDrawRect.width() / 2D));
				int x = mDrawRect.left + (mDrawRect.width() / 2) + d - width / 2;
				int y = mDrawRect.top + (mDrawRect.height() / 2) - d - height / 2;
				mResizeDrawableDiagonal.setBounds(x, y, x + width, y + height);
				mResizeDrawableDiagonal.draw(canvas);
			} else {
				int left = mDrawRect.left + 1;
				int right = mDrawRect.right + 1;
				int top = mDrawRect.top + 4;
				int bottom = mDrawRect.bottom + 3;
				int widthWidth = mResizeDrawableWidth.getIntrinsicWidth() / 2;
				int widthHeight = mResizeDrawableWidth.getIntrinsicHeight() / 2;
				int heightHeight = mResizeDrawableHeight.getIntrinsicHeight() / 2;
				int heightWidth = mResizeDrawableHeight.getIntrinsicWidth() / 2;
				int xMiddle = mDrawRect.left + ((mDrawRect.right - mDrawRect.left) / 2);
				int yMiddle = mDrawRect.top + ((mDrawRect.bottom - mDrawRect.top) / 2);

				mResizeDrawableWidth.setBounds(left - widthWidth, yMiddle - widthHeight, left + widthWidth, yMiddle + widthHeight);
				mResizeDrawableWidth.draw(canvas);
				mResizeDrawableWidth.setBounds(right - widthWidth, yMiddle - widthHeight, right + widthWidth, yMiddle + widthHeight);
				mResizeDrawableWidth.draw(canvas);
				mResizeDrawableHeight.setBounds(xMiddle - heightWidth, top - heightHeight, xMiddle + heightWidth, top + heightHeight);
				mResizeDrawableHeight.draw(canvas);
				mResizeDrawableHeight.setBounds(xMiddle - heightWidth, bottom - heightHeight, xMiddle + heightWidth, bottom + heightHeight);
				mResizeDrawableHeight.draw(canvas);
			}
		}
	}

	/**
	 * Which part of the crop a touch at (x, y) in view coordinates grabs: some edges (to resize),
	 * the inside (MOVE) or nothing (GROW_NONE).
	 */
	public int getHit(float x, float y) {
		Rect r = computeLayout();
		int retval = GROW_NONE;
		if (mCircle) {
			float distX = x - r.centerX();
			float distY = y - r.centerY();
			int distanceFromCenter = (int) Math.sqrt(distX * distX + distY * distY);
			int radius = mDrawRect.width() / 2;
			int delta = distanceFromCenter - radius;
			if (Math.abs(delta) <= HYSTERESIS) {
				if (Math.abs(distY) > Math.abs(distX)) {
					retval = distY < 0 ? GROW_TOP_EDGE : GROW_BOTTOM_EDGE;
				} else {
					retval = distX < 0 ? GROW_LEFT_EDGE : GROW_RIGHT_EDGE;
				}
			} else if (distanceFromCenter < radius) {
				retval = MOVE;
			}
		} else {
			boolean verticalCheck = (y >= r.top - HYSTERESIS) && (y < r.bottom + HYSTERESIS);
			boolean horizCheck = (x >= r.left - HYSTERESIS) && (x < r.right + HYSTERESIS);
			if ((Math.abs(r.left - x) < HYSTERESIS) && verticalCheck) {
				retval |= GROW_LEFT_EDGE;
			}
			if ((Math.abs(r.right - x) < HYSTERESIS) && verticalCheck) {
				retval |= GROW_RIGHT_EDGE;
			}
			if ((Math.abs(r.top - y) < HYSTERESIS) && horizCheck) {
				retval |= GROW_TOP_EDGE;
			}
			if ((Math.abs(r.bottom - y) < HYSTERESIS) && horizCheck) {
				retval |= GROW_BOTTOM_EDGE;
			}
			if (retval == GROW_NONE && r.contains((int) x, (int) y)) {
				retval = MOVE;
			}
		}
		return retval;
	}

	/**
	 * Moves or resizes the crop for a drag of (dx, dy) screen pixels on the part getHit returned.
	 */
	void handleMotion(int edge, float dx, float dy) {
		Rect r = computeLayout();
		if (edge == GROW_NONE) {
			return;
		} else if (edge == MOVE) {
			// Screen pixels to bitmap pixels.
			moveBy(dx * (mCropRect.width() / r.width()), dy * (mCropRect.height() / r.height()));
		} else {
			if (((GROW_LEFT_EDGE | GROW_RIGHT_EDGE) & edge) == 0) {
				dx = 0;
			}
			if (((GROW_TOP_EDGE | GROW_BOTTOM_EDGE) & edge) == 0) {
				dy = 0;
			}
			float xDelta = dx * (mCropRect.width() / r.width());
			float yDelta = dy * (mCropRect.height() / r.height());
			growBy((((edge & GROW_LEFT_EDGE) != 0) ? -1 : 1) * xDelta,
					(((edge & GROW_TOP_EDGE) != 0) ? -1 : 1) * yDelta);
		}
	}

	// Moves the crop, kept inside the bitmap.
	void moveBy(float dx, float dy) {
		Rect invalRect = new Rect(mDrawRect);
		mCropRect.offset(dx, dy);
		mCropRect.offset(Math.max(0, mImageRect.left - mCropRect.left),
				Math.max(0, mImageRect.top - mCropRect.top));
		mCropRect.offset(Math.min(0, mImageRect.right - mCropRect.right),
				Math.min(0, mImageRect.bottom - mCropRect.bottom));
		mDrawRect = computeLayout();
		invalRect.union(mDrawRect);
		invalRect.inset(-10, -10);
		mContext.invalidate();
	}

	// Grows (or shrinks) the crop on both sides, kept inside the bitmap and not below MIN_SIZE.
	void growBy(float dx, float dy) {
		if (mMaintainAspectRatio) {
			if (dx != 0) {
				dy = dx / mInitialAspectRatio;
			} else if (dy != 0) {
				dx = dy * mInitialAspectRatio;
			}
		}
		RectF r = new RectF(mCropRect);
		// Never grow beyond the bitmap.
		if (dx > 0F && r.width() + 2 * dx > mImageRect.width()) {
			float adjustment = (mImageRect.width() - r.width()) / 2F;
			dx = adjustment;
			if (mMaintainAspectRatio) {
				dy = dx / mInitialAspectRatio;
			}
		}
		if (dy > 0F && r.height() + 2 * dy > mImageRect.height()) {
			float adjustment = (mImageRect.height() - r.height()) / 2F;
			dy = adjustment;
			if (mMaintainAspectRatio) {
				dx = dy * mInitialAspectRatio;
			}
		}
		r.inset(-dx, -dy);
		// Never shrink below the smallest size.
		if (r.width() < MIN_SIZE) {
			r.inset(-(MIN_SIZE - r.width()) / 2F, 0F);
		}
		float heightCap = mMaintainAspectRatio ? (MIN_SIZE / mInitialAspectRatio) : MIN_SIZE;
		if (r.height() < heightCap) {
			r.inset(0F, -(heightCap - r.height()) / 2F);
		}
		// Slide back inside the bitmap.
		if (r.left < mImageRect.left) {
			r.offset(mImageRect.left - r.left, 0F);
		} else if (r.right > mImageRect.right) {
			r.offset(-(r.right - mImageRect.right), 0);
		}
		if (r.top < mImageRect.top) {
			r.offset(0F, mImageRect.top - r.top);
		} else if (r.bottom > mImageRect.bottom) {
			r.offset(0F, -(r.bottom - mImageRect.bottom));
		}
		mCropRect.set(r);
		mDrawRect = computeLayout();
		mContext.invalidate();
	}

	/**
	 * The crop in bitmap coordinates.
	 */
	public Rect getCropRect() {
		return new Rect((int) mCropRect.left, (int) mCropRect.top, (int) mCropRect.right,
				(int) mCropRect.bottom);
	}

	// The crop mapped to the screen.
	private Rect computeLayout() {
		RectF r = new RectF(mCropRect.left, mCropRect.top, mCropRect.right, mCropRect.bottom);
		mMatrix.mapRect(r);
		return new Rect(Math.round(r.left), Math.round(r.top), Math.round(r.right), Math.round(r.bottom));
	}

	/**
	 * Recomputes the screen rectangle after the image matrix changed.
	 */
	public void invalidate() {
		mDrawRect = computeLayout();
	}
}
