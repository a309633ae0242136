/*
 * Lets the user pick a region of an image and returns it as a bitmap in the result intent.
 * onCreate reads the image path, rotation, aspect and output options from the intent extras or the
 * saved state, then posts a load in which getBitmap reads the image bounds and decodeBitmap
 * decodes a subsampled, rotated copy, retrying with a halved budget after each OutOfMemoryError.
 * startFaceDetection shows that bitmap in cropImageView and runs FaceDetectTask on a new thread
 * behind a progress dialog. returnCroppedBitmap calls getCroppedBitmap, which copies the
 * highlightView rectangle, may mask it to a circle and may size it to outputX by outputY.
 * imagePath, rotate and IMAGE_MIN_WIDTH are static, so every instance shares them, and onDestroy
 * clears them.
 */
package com.cn.galrivio.ehealth.util.cropimg;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.util.CLog;
import com.cn.galrivio.ehealth.util.MethodUtil;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * The activity can crop specific region of interest from an image.
 */
public class CropImageActivity extends MonitoredActivity {

	/**
	 * Set from MethodUtil.getLayoutWidth in onCreate and reset to 0 in onDestroy; decodeBitmap
	 * uses it both to choose the sample size and to decide whether to enlarge a narrow image.
	 */
	public static int IMAGE_MIN_WIDTH = 0;
	/**
	 * The first budget getBitmap passes to decodeBitmap; inSampleSize is multiplied by
	 * IMAGE_MAX_SIZE / maxSize, so each halving of maxSize after an OutOfMemoryError doubles the
	 * subsampling.
	 */
	public static final int IMAGE_MAX_SIZE = 103224;

	// These are various options can be specified in the intent.
	static String imagePath;
	/**
	 * Makes getCroppedBitmap use ARGB_8888 and clear everything outside an inscribed circle.
	 */
	boolean circleCrop = false;
	/**
	 * Degrees passed to MethodUtil.rotate on each decode; it is static, so it is written to the
	 * saved state and cleared in onDestroy.
	 */
	private static int rotate = 0;
	// Output image size
	private int outputX, outputY;
	private ContentResolver contentResolver;
	CropImageView cropImageView;
	// Saves the bitmap displayed in the view.
	Bitmap bitmap;
	// The crop highlight shown over the image.
	HighlightView highlightView;

	private Button okButton, cancelButton;

	// Required aspect ratio of the image.
	int aspectX, aspectY;
	final Handler handler = new Handler();
	private boolean scaleBitmap = false;
	private boolean scaleUpIfNeeded = true;
	/**
	 * Handed to BitmapManager.cancelThreadDecoding in onPause.
	 */
	private final BitmapManager.ThreadSet decodingThreads = new BitmapManager.ThreadSet();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.puzzle_cropimage);
		showStorageToast(this);

		// On recreation the path, rotation, aspect, output and scaling options are read back.
		if (savedInstanceState == null) {
			Bundle extras = this.getIntent().getExtras();
			if (extras != null) {
				// 圆形剪切，宽高比1:1
				if (extras.getString("circleCrop") != null) {
					circleCrop = true;
					aspectX = 1;
					aspectY = 1;
				}
				rotate = extras.getInt("ROTATE", 0);
				imagePath = extras.getString("imagepath");
				// Read after the circleCrop branch with the current value as the default, so
				// explicit aspectX/aspectY extras override the 1:1 that branch sets.
				aspectX = extras.getInt("aspectX", aspectX);
				aspectY = extras.getInt("aspectY", aspectY);
				// A missing extra gives 0, and getCroppedBitmap then keeps the crop rectangle's
				// own size.
				outputX = extras.getInt("outputX");
				outputY = extras.getInt("outputY");

				/* 设置是否按照指定的输出尺寸缩放 */
				scaleBitmap = extras.getBoolean("scale", false);

				/*
				 * 设置如果小于或者等于尺寸，则在裁剪完成后，不做缩放处理 当尺寸大于裁剪回调中预期的尺寸则不必处理，避免拉伸失真
				 */
				scaleUpIfNeeded = extras.getBoolean("scaleUpIfNeeded", true);
			}
		} else {
			CLog.info("CropImageActivity", "savedInstanceState != null  !!!");
			imagePath = savedInstanceState.getString("img_path");
			rotate = savedInstanceState.getInt("img_rotate");
			circleCrop = savedInstanceState.getBoolean("circleCrop", false);
			aspectX = savedInstanceState.getInt("aspectX");
			aspectY = savedInstanceState.getInt("aspectY");
			outputX = savedInstanceState.getInt("outputX");
			outputY = savedInstanceState.getInt("outputY");
			scaleBitmap = savedInstanceState.getBoolean("scale", false);
			scaleUpIfNeeded = savedInstanceState.getBoolean("scaleUpIfNeeded", true);
		}

		// Must be set before the posted load below, because decodeBitmap divides by and compares
		// against it.
		IMAGE_MIN_WIDTH = MethodUtil.getLayoutWidth(this);
		contentResolver = getContentResolver();
		cropImageView = (CropImageView) findViewById(R.id.image);
		MethodUtil.closeTypeSoftware(cropImageView);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		okButton = (Button) findViewById(R.id.crop_image_ok_btn);
		cancelButton = (Button) findViewById(R.id.upload_image_cancel_btn);

		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setResult(RESULT_CANCELED);
				finish();
			}
		});

		okButton.setOnClickListener(onClickListener);
		// The load is posted to the UI thread's queue instead of running inside onCreate.
		okButton.post(new Runnable() {
			public void run() {
				// 防止报NullPointException
				if (imagePath == null || imagePath.length() == 0) {
					return;
				}
				bitmap = getBitmap(imagePath); // 加载需要截屏的图片
				// startFaceDetection is called even for a null bitmap because it shows the
				// not-found toast and finishes.
				if (bitmap == null) {
					startFaceDetection();
					return;
				}
				startFaceDetection();
				showStorageToast(CropImageActivity.this);
			}
		});
	}

	View.OnClickListener onClickListener = new CropButtonClickListener(this);

	@Override
	protected void onDestroy() {
		mSaving = false;
		recycleBitmap(bitmap);
		// The static fields are cleared so the next instance does not inherit this image's path,
		// rotation or width.
		imagePath = null;
		CropImageActivity.IMAGE_MIN_WIDTH = 0;
		rotate = 0;
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is swallowed once getCroppedBitmap has started, so the screen cannot close
		// mid-crop.
		if (keyCode == KeyEvent.KEYCODE_BACK && mSaving) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		BitmapManager.instance().cancelThreadDecoding(decodingThreads);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// These keys mirror the ones read back in onCreate's saved-state branch.
		outState.putString("img_path", imagePath);
		outState.putInt("img_rotate", rotate);
		outState.putBoolean("circleCrop", circleCrop);
		outState.putInt("aspectX", aspectX);
		outState.putInt("aspectY", aspectY);
		outState.putInt("outputX", outputX);
		outState.putInt("outputY", outputY);
		outState.putBoolean("scale", scaleBitmap);
		outState.putBoolean("scaleUpIfNeeded", scaleUpIfNeeded);
	}

	boolean waitingToPickFace;
	boolean saveEnabled = true;
	/**
	 * Whether the cropped bitmap is already being produced.
	 */
	public boolean mSaving = false;

	/**
	 * 
	 * Try to compress the bitmap to the ratio of the given size.
	 */
	private Bitmap decodeBitmap(Uri uri, int maxSize, int width, int height) {
		// This is the recursion floor: starting at 103224, halving gives 51612, 25806, 12903,
		// 6451, 3225, 1612, 806 and 403, so after eight OutOfMemoryError retries the method
		// returns null.
		if (maxSize < 512) {
			return null;
		}
		InputStream is = null;
		try {
			BitmapFactory.Options options;
			int s = 1;
			// 四舍五入只保留图片的大致轮廓尺寸是最小result / sampleSize
			// inSampleSize为2的幂，当前一般以1/2缩小，涉及图片像素点多， 呈指数级增长
			if (height > IMAGE_MIN_WIDTH || width > IMAGE_MIN_WIDTH) {
				// The power of two nearest to max edge / IMAGE_MIN_WIDTH, in log scale. For
				// example, a 4000-pixel edge with IMAGE_MIN_WIDTH 1080 gives log(0.27)/log(0.5) =
				// 1.89, which rounds to 2, so s = 4.
				s = (int) Math.pow(2, (int) Math.round(Math.log(
						IMAGE_MIN_WIDTH / (double) Math.max(height, width))
						/ Math.log(0.5)));
			}
			options = new BitmapFactory.Options();
			// On the first call the factor is 103224/103224 = 1, so s is used as is; after one
			// retry, 103224/51612 = 2 doubles it, for example from 4 to 8.
			options.inSampleSize = s * Math.max(1, IMAGE_MAX_SIZE / maxSize);
			is = contentResolver.openInputStream(uri);
			Bitmap b = BitmapFactory.decodeStream(is, null, options);
			// Rotation is applied after decoding, so width and height still describe the unrotated
			// source.
			Bitmap bit = MethodUtil.rotate(b, rotate);

			// width is the bounds width read by getBitmap, not the width of the decoded,
			// subsampled bitmap.
			if (width < IMAGE_MIN_WIDTH) {
				Matrix matrix = new Matrix();
				// The factor is rounded to an int: 1080/400 = 2.7 gives 3, while any ratio below
				// 1.5 gives 1 and leaves the size unchanged.
				int scare = (int) Math.round(IMAGE_MIN_WIDTH
						/ (double) bit.getWidth());
				matrix.postScale(scare, scare);
				Bitmap bit1 = Bitmap.createBitmap(bit, 0, 0, bit.getWidth(),
						bit.getHeight(), matrix, true);
				// The result is an ARGB_4444 copy; the two intermediates are recycled once the
				// copy exists.
				Bitmap bi = bit1.copy(Bitmap.Config.ARGB_4444, false);
				// 得到新图片时释放中间图片
				if (!bit.equals(bi)) {
					// 释放原始bitmap资源
					recycleBitmap(bit);
					recycleBitmap(bit1);
				}
				return bi;
			}
			return bit;

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} catch (OutOfMemoryError ex) {
			CLog.error("CropImageActivity", "this has a OutOfMemoryError !");
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
				}
				is = null;
			}
			// The stream was closed and nulled above, so the retry does not hold it open and the
			// finally block skips it.
			return decodeBitmap(uri, maxSize / 2, width, height);
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	 * Null and already-recycled bitmaps are skipped, so callers may pass either.
	 */
	private static void recycleBitmap(Bitmap bitmap) {
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
	}

	/**
	 * Shows the loaded image and runs the crop setup in the background,
	 * or closes the screen if no image could be loaded.
	 */
	void startFaceDetection() {
		// If the screen is already closing, nothing is shown or started.
		if (isFinishing()) {
			return;
		}
		if (bitmap == null) {
			CLog.error("CropImageActivity", "mBitmap = null,finish!");
			Toast.makeText(this,
					"\u56fe\u7247\u672a\u627e\u5230\uff0c\u8bf7\u786e\u5b9a\u56fe\u7247\u662f\u5426\u5b58\u5728\u6216\u91cd\u65b0\u9009\u62e9\uff01",
					Toast.LENGTH_LONG).show();
			finish();
		} else {
			cropImageView.setImageBitmapResetBase(bitmap, true);
			String message = getResources().getString(R.string.crop_running_face_detection);
			FaceDetectTask faceDetection = new FaceDetectTask(this);
			// The dialog is indeterminate and not cancelable, so the user waits for
			// ProgressDialogTask.
			ProgressDialog dialog = ProgressDialog.show(this, null, message, true, false);
			// The detection runs on a new thread and is given handler to reach the UI thread.
			new Thread(new ProgressDialogTask(this, faceDetection, dialog, handler)).start();
		}
	}

	void runCropTask() {
		// Runs CropTask synchronously on the calling thread.
		new CropTask(this).run();
	}

	/**
	 * Returns the cropped bitmap to the caller and closes the screen.
	 */
	void returnCroppedBitmap() {
		// This can be null when a crop is already in progress or there is no highlight, and null
		// is still put in the intent.
		Bitmap croppedImage = getCroppedBitmap();
		Intent intent = getIntent();
		intent.putExtra("CROPBITMAP", croppedImage);
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * 
	 * @return the cropped bitmap, null if in error condition.
	 */
	final Bitmap getCroppedBitmap() {
		CLog.info("CropImageActivity", "mSaving : " + mSaving);

		// mSaving is set below and only cleared in onDestroy, so every call after the first
		// returns null.
		if (mSaving)
			return null;
		if (highlightView == null)
			return null;
		mSaving = true;
		Rect r = this.highlightView.getCropRect();
		int width = r.width();
		int height = r.height();

		// The circle needs an alpha channel for its transparent corners, and RGB_565 has none.
		Bitmap croppedImage = Bitmap.createBitmap(width, height,
				circleCrop ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
		Canvas canvas = new Canvas(croppedImage);
		Rect dstRect = new Rect(0, 0, width, height);
		canvas.drawBitmap(bitmap, r, dstRect, null);
		if (circleCrop) {
			Canvas c = new Canvas(croppedImage);
			Path p = new Path();
			// The radius is half the width, so with the 1:1 aspect set for circle crops the circle
			// touches all four edges.
			p.addCircle(width / 2f, height / 2f, width / 2f,
					Path.Direction.CW);
			// The DIFFERENCE clip leaves only the area outside the circle drawable, and CLEAR
			// makes that area transparent.
			c.clipPath(p, Region.Op.DIFFERENCE);
			c.drawColor(0x00000000, PorterDuff.Mode.CLEAR);
		}
		// Resizing happens only when both output extras are nonzero.
		if (outputX != 0
				&& outputY != 0) {
			if (scaleBitmap) {
				// 按照指定的大小来缩放
				Matrix matrix = new Matrix();
				Bitmap scaledImage = transform(matrix, croppedImage, outputX,
						outputY, scaleUpIfNeeded);
				// The input is recycled only when transform returns a different object.
				if (croppedImage != scaledImage) {
					croppedImage.recycle();
				}
				croppedImage = scaledImage;
			} else {
				try {
					// The highlight rectangle is drawn stretched into an outputX by outputY
					// bitmap; on OutOfMemoryError the unresized crop is kept.
					Bitmap b = Bitmap.createBitmap(outputX, outputY,
							Bitmap.Config.RGB_565);
					canvas = new Canvas(b);
					Rect dstRect1 = highlightView.getCropRect();
					Rect srcRect1 = new Rect(0, 0, outputX, outputY);
					canvas.drawBitmap(bitmap, dstRect1, srcRect1, null);
					croppedImage.recycle();
					croppedImage = b;
				} catch (OutOfMemoryError e) {
					e.printStackTrace();
				}
			}
		}

		return croppedImage;
	}

	public static final int NO_STORAGE_ERROR = -1;
	public static final int CANNOT_STAT_ERROR = -2;

	/**
	 * Available bytes divided by 400000 and truncated; for example, 2,000,000,000 free bytes gives
	 * 5000. Any exception gives CANNOT_STAT_ERROR.
	 */
	public static int calculatePicturesRemaining() {
		try {
			String storageDirectory = Environment
					.getExternalStorageDirectory().toString();
			StatFs stat = new StatFs(storageDirectory);
			float remaining = ((float) stat.getAvailableBlocks() * (float) stat
					.getBlockSize()) / 400000F;
			return (int) remaining;
		} catch (Exception ex) {
			// manual trigger...using a file system that doesn't support stat,
			// etc
			return CANNOT_STAT_ERROR;
		}
	}

	public static void showStorageToast(Activity activity) {
		showStorageToast(activity, calculatePicturesRemaining());
	}

	/**
	 * NO_STORAGE_ERROR picks a message from the storage state; any other value of 0 or less,
	 * CANNOT_STAT_ERROR included, shows "Not enough space"; positive values show nothing.
	 */
	public static void showStorageToast(Activity activity, int remaining) {
		String noStorageText = null;

		if (remaining == NO_STORAGE_ERROR) {
			String state = Environment.getExternalStorageState();
			if (Environment.MEDIA_CHECKING.equals(state)) {
				noStorageText = "Preparing card";
			} else {
				noStorageText = "No storage card";
			}
		} else if (remaining <= 0) {
			noStorageText = "Not enough space";
		}

		if (noStorageText != null) {
			Toast.makeText(activity, noStorageText, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Scales and crops the bitmap to the destination size.
	 * 
	 * @param m
	 *            An additional transformation to apply to b when copying it
	 * @param b
	 *            The bitmap to be transformed.
	 * @param destWidth
	 *            The width of the destination rectangle.
	 * @param destHeight
	 *            The height of the destination rectangle.
	 * @param scaleUp
	 *            If true, scale up the image to match the destination
	 *            rectangle; false, leave the image as is.
	 * @return b transformed as necessary.
	 */

	public static Bitmap transform(Matrix m, Bitmap b, int destWidth,
			int destHeight, boolean scaleUp) {
		int deltaX = b.getWidth() - destWidth;
		int deltaY = b.getHeight() - destHeight;
		// A negative delta means the bitmap is smaller than the destination in that dimension.
		if (!scaleUp && (deltaX < 0 || deltaY < 0)) {
			// In this case the bitmap is smaller, at least in one dimension,
			// than the target. Transform it by placing as much of the image as
			// possible into the target and leaving the top/bottom or left/right
			// (or both) transparent.
			Bitmap b2 = Bitmap.createBitmap(destWidth, destHeight,
					Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(b2);

			int deltaXHalf = Math.max(0, deltaX / 2);
			int deltaYHalf = Math.max(0, deltaY / 2);
			Rect src = new Rect(deltaXHalf, deltaYHalf, deltaXHalf
					+ Math.min(destWidth, b.getWidth()), deltaYHalf
					+ Math.min(destHeight, b.getHeight()));
			// For example, a 300x200 bitmap and a 400x400 target give src (0,0,300,200) and dst
			// (50,100,350,300), centered with a transparent border.
			int dstX = (destWidth - src.width()) / 2;
			int dstY = (destHeight - src.height()) / 2;
			Rect dst = new Rect(dstX, dstY, destWidth - dstX, destHeight - dstY);
			c.drawBitmap(b, src, dst, null);
			return b2;
		}
		float bitmapWidthF = b.getWidth();
		float bitmapHeightF = b.getHeight();

		float bitmapAspect = bitmapWidthF / bitmapHeightF;
		float viewAspect = (float) destWidth / destHeight;

		// The scale fits the shorter relative side, so the other side overflows and is cropped
		// below. For example, 800x400 into 200x200 has aspect 2 > 1, giving scale 0.5 and 400x200.
		if (bitmapAspect > viewAspect) {
			float scale = destHeight / bitmapHeightF;
			// A scale from 0.9 to 1 is skipped, and the crop below then trims the unscaled bitmap.
			if (scale < .9F || scale > 1F) {
				m.setScale(scale, scale);
			} else {
				m = null;
			}
		} else {
			float scale = destWidth / bitmapWidthF;
			if (scale < .9F || scale > 1F) {
				m.setScale(scale, scale);
			} else {
				m = null;
			}
		}

		Bitmap b1;
		if (m != null) {
			// Scale the bitmap towards the destination size.
			b1 = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), m,
					true);
		} else {
			b1 = b;
		}
		// The crop is centered: for 400x200 into 200x200, deltaX is 200, so the crop starts at x =
		// 100.
		deltaX = Math.max(0, b1.getWidth() - destWidth);
		deltaY = Math.max(0, b1.getHeight() - destHeight);
		Bitmap b2 = Bitmap.createBitmap(b1, deltaX / 2, deltaY / 2, destWidth,
				destHeight);
		// The scaled intermediate is recycled only when it is neither the input nor the returned
		// bitmap.
		if (b1 != b && b1 != b2) {
			b1.recycle();
		}
		return b2;
	}

	public Bitmap getBitmap(String path) {
		Bitmap bit = null;
		InputStream is = null;
		if (path != null) {
			BitmapFactory.Options options;
			Uri mImageCaptureUri = Uri.parse(path);
			try {
				is = contentResolver.openInputStream(mImageCaptureUri);
				options = new BitmapFactory.Options();
				// This first pass reads only outWidth and outHeight without allocating pixels.
				options.inJustDecodeBounds = true;
				BitmapFactory.decodeStream(is, null, options);
				// The bounds pass has consumed the stream, so it is closed here and decodeBitmap
				// reopens the URI.
				is.close();
				bit = decodeBitmap(mImageCaptureUri, IMAGE_MAX_SIZE,
						options.outWidth, options.outHeight);
			} catch (FileNotFoundException e) {
				CLog.error("CropImageActivity", "file " + path + " not found");
			} catch (IOException e) {
				CLog.error("CropImageActivity", "file " + path + " not found");
			}
		}
		return bit;
	}

}
