/*
 * Launches the app from SplashActivity as on a first run, follows the guide's skip into
 * MainActivity and visits each bottom tab. For each tab it asserts which fragment is shown and
 * visible, and it saves a PNG of every screen it passes. Native graphics mode lets the screenshot
 * helper draw real pixels.
 */
package com.cn.galrivio.ehealth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.TestServer;
import com.cn.galrivio.ehealth.actFragment.InformationListFragment;
import com.cn.galrivio.ehealth.actFragment.MainAllFragment;
import com.cn.galrivio.ehealth.actFragment.MainAppointmentListFragment;
import com.cn.galrivio.ehealth.actFragment.MainUserInfoFragment;

/**
 * Starts the app as its host does: the manifest's launcher, a new user, the server stand-in running.
 * Each screen it passes is saved as target/screens/*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    /**
     * Measures and lays out the window's decor view at exactly 480 by 800 and draws it into a
     * bitmap of the same size, so every screenshot has that size whatever the device config. The
     * bitmap is written as PNG under target/screens, replacing any file of the same name.
     */
    static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // Creates the folder if it is missing; the return value is ignored because false also
        // means the folder already exists.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void firstRunShowsGuideThenSkipOpensMainAndEachTab() throws Exception {
        TestServer.start();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advancing the main looper 3 seconds lets the splash timer fire so the guide appears.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        ViewPager guide = (ViewPager) splash.findViewById(R.id.splash_guide_pager);
        assertEquals(View.VISIBLE, guide.getVisibility());
        // The guide has three pages.
        assertEquals(3, guide.getAdapter().getCount());
        screenshot(splash, "splash-guide");

        splash.findViewById(R.id.splash_skip).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // The main screen is built from the intent skip started, so it gets the same extras.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TestServer.waitFor(() -> true, 0);
        FragmentManager fragments = main.getSupportFragmentManager();
        // The home fragment, tagged all, is already present after setup.
        assertTrue(fragments.findFragmentByTag("all") instanceof MainAllFragment);
        screenshot(main, "main-home");

        // The three arrays run in parallel: index i pairs a tab button with the tag and class of
        // the fragment it must show. The list ends on all, so the home tab is revisited after the
        // others.
        int[] tabs = { R.id.appointment, R.id.more, R.id.my, R.id.all };
        String[] tags = { "appoint", "zixun", "userinfo", "all" };
        Class<?>[] types = { MainAppointmentListFragment.class, InformationListFragment.class,
                MainUserInfoFragment.class, MainAllFragment.class };
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            // Idling the looper lets the tab switch's fragment changes run before the checks.
            ShadowLooper.idleMainLooper();
            // The tag is the failure message, so a failure names the tab.
            assertTrue(tags[i], types[i].isInstance(fragments.findFragmentByTag(tags[i])));
            assertTrue(tags[i], fragments.findFragmentByTag(tags[i]).isVisible());
            screenshot(main, "main-" + tags[i]);
        }
    }
}
