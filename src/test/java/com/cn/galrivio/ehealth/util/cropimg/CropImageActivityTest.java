/*
 * Checks the avatar crop screen. The open helper writes a 600×400 PNG, red over x 0–359 and blue
 * beyond. It launches the screen with square aspect and 90×90 output, then waits for the crop
 * highlight. The main test rebuilds the screen from its saved state and drags the square crop
 * leftwards to the image edge. Tapping OK must return a 90×90 bitmap that is red on both sides.
 * Cancel must finish with RESULT_CANCELED and no intent.
 */
package com.cn.galrivio.ehealth.util.cropimg;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.caselist.CaseTestSupport;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The avatar crop as the user-info screen opens it; the chosen area comes back as the bitmap. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropImageActivityTest {

    /** A picked photo: red on its left 60 %, blue on the rest; opened with the extras MainUserInfoFragment adds. */
    static CropImageActivity open() throws Exception {
        Bitmap photo = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        Canvas canvas = new Canvas(photo);
        // 360 of 600 pixels is the left 60 % painted red; the rest keeps the blue fill.
        canvas.clipRect(0, 0, 360, 400);
        canvas.drawColor(Color.RED);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Aspect 90:90 keeps the crop square, and outputX/outputY fix the returned bitmap at
        // 90×90.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropImageActivity.class)
                .putExtra("imagepath", Uri.fromFile(file).toString())
                .putExtra("aspectX", 90).putExtra("aspectY", 90).putExtra("outputX", 90).putExtra("outputY", 90);
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, intent).setup().get();
        // The highlight is created only after the image has loaded, so the test waits for it.
        CaseTestSupport.waitUntil(() -> crop.highlightView != null);
        return crop;
    }

    /**
     * One press, two moves and a release at a fixed y, 50 ms apart, so the view sees a horizontal
     * drag by dx.
     */
    static void drag(CropImageView view, float x, float y, float dx) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x + dx / 2, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x + dx, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x + dx, y, 0));
    }

    @Test
    public void theAreaDraggedOntoTheRedPartComesBackCropped() throws Exception {
        // The phone is turned first: the screen is made anew from its saved state.
        CropImageActivity first = open();
        Bundle saved = new Bundle();
        // Called directly to get the bundle a rotation would save, then passed to setup on a new
        // screen.
        first.onSaveInstanceState(saved);
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, first.getIntent()).setup(saved).get();
        CaseTestSupport.waitUntil(() -> crop.highlightView != null);
        Rect before = crop.highlightView.getCropRect();
        assertEquals(before.width(), before.height());
        // Left above 0 and right beyond 360 (0.6 × 600) means the square starts over both colours.
        assertTrue("starts centred over both colours", before.left > 0 && before.right > crop.bitmap.getWidth() * 0.6);

        // mDrawRect is the highlight in view coordinates, where touches land; getCropRect is in
        // bitmap pixels.
        Rect onScreen = crop.highlightView.mDrawRect;
        // Starting at the centre moves the square rather than resizing it. Moving twice its width
        // leftwards overshoots, so the left edge is held at 0.
        drag(crop.cropImageView, onScreen.exactCenterX(), onScreen.exactCenterY(), -onScreen.width() * 2);
        assertEquals(0, crop.highlightView.getCropRect().left);
        // Same width after the drag: the square moved without being resized.
        assertEquals(before.width(), crop.highlightView.getCropRect().width());

        crop.findViewById(R.id.crop_image_ok_btn).performClick();
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        Bitmap out = shadowOf(crop).getResultIntent().getParcelableExtra("CROPBITMAP");
        assertEquals(90, out.getWidth());
        assertEquals(90, out.getHeight());
        // Pixels 2 and 87 sample both ends of the 90-pixel output; both red means the square of
        // side w now covers only x 0 to w, inside the red part.
        assertEquals(Color.RED, out.getPixel(2, 45));
        assertEquals(Color.RED, out.getPixel(87, 45));
    }

    @Test
    public void cancelReturnsNothing() throws Exception {
        CropImageActivity crop = open();
        crop.findViewById(R.id.upload_image_cancel_btn).performClick();
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
        // A cancelled crop sets no result intent at all.
        assertNull(shadowOf(crop).getResultIntent());
    }
}
