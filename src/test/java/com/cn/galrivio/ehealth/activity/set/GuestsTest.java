/*
 * Marks the app as logged out with saveLogin(0), then opens five member-only screens in turn.
 * Screens that refuse a guest outright must finish, while the others show a login footer whose
 * "登录" text is tapped. Either way, the next started intent must open StartActivity with the
 * JUMPTAG listed for that screen.
 */
package com.cn.galrivio.ehealth.activity.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import android.app.Activity;
import android.content.Intent;

import com.cn.galrivio.ehealth.TestServer;
import com.cn.galrivio.ehealth.activity.StartActivity;
import com.cn.galrivio.ehealth.util.SPUtil;

/** A guest opening a member's screen is sent to the login screen, or offered it. */
@RunWith(RobolectricTestRunner.class)
public class GuestsTest {

    /**
     * Reads and removes the next started intent, so each screen's check sees only its own launch.
     */
    private static void loginNext(Activity a, int jumpTag) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(jumpTag, next.getIntExtra("JUMPTAG", 0));
    }

    @Test
    public void guestsLogInFirst() throws Exception {
        TestServer.start();
        SPUtil.saveLogin(0);
        Class<?>[] screens = { MyAccountActivity.class, FeedbackActivity.class, HealthFileActivity.class,
                HealthReportActivity.class, MyFollowActivity.class };
        // The two arrays are matched by index, so they must keep the same length and order.
        int[] jumpTags = { 7, 9, 1, 1, 1 }; // the screen opened after the login; 1: back here
        for (int i = 0; i < screens.length; i++) {
            Activity a = Robolectric.buildActivity(screens[i].asSubclass(Activity.class)).setup().get();
            // Idling the main looper for one second lets the screen's posted work run, such as
            // loading data and showing the footer.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            if (jumpTags[i] == 1) { // the login footer
                if (a instanceof MyFollowActivity) {
                    Members.waitToast("请先登录"); // the server refuses the follow list
                }
                // withText returns null when no shown view has the text, so a missing footer fails
                // the test here.
                Members.withText(a.getWindow().getDecorView(), "登录").performClick();
            } else {
                assertTrue(a.isFinishing());
            }
            loginNext(a, jumpTags[i]);
        }
    }
}
