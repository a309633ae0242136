/*
 * Tests MainActivity under Robolectric, with the local test server started before each test. It
 * covers tab switching that hides and reuses fragments, the update dialog driven by the server's
 * release version, and fetching the chat account for a logged-in member. main builds the activity
 * with a VIEWPOSITION extra, and release sets the version the server reports, which the update
 * test resets to 17 in finally.
 */
package com.cn.galrivio.ehealth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.TestServer;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The main screen (tabs, VIEWPOSITION, version check, chat account). */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    /**
     * VIEWPOSITION picks the first tab shown; 1 selects the appointment tab, as the first test
     * shows.
     */
    static MainActivity main(int viewPosition) {
        return Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("VIEWPOSITION", viewPosition)).setup().get();
    }

    /**
     * Uses a server hook through SplashActivityTest.server to set the released version code that
     * the version check will see.
     */
    static void release(int versionCode) throws Exception {
        SplashActivityTest.server("stand-in/release?version_code=" + versionCode);
    }

    @Test
    public void tabsSwitchAndKeepTheirFragments() {
        MainActivity main = main(1);
        assertTrue(main.findViewById(R.id.appointment).isSelected());
        // The reference is kept to prove that switching back shows this very instance, not a new
        // one.
        Fragment appoint = main.getSupportFragmentManager().findFragmentByTag("appoint");
        assertTrue(appoint.isVisible());
        main.findViewById(R.id.my).performClick();
        assertTrue(main.findViewById(R.id.my).isSelected());
        assertFalse(main.findViewById(R.id.appointment).isSelected());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("userinfo").isVisible());
        // Switching tabs hides the old fragment rather than removing it.
        assertTrue(appoint.isHidden());
        main.findViewById(R.id.appointment).performClick();
        assertSame(appoint, main.getSupportFragmentManager().findFragmentByTag("appoint"));
        assertTrue(appoint.isVisible());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("userinfo").isHidden());
        assertNull(main.getSupportFragmentManager().findFragmentByTag("all")); // VIEWPOSITION 1 opened no home tab
    }

    @Test
    public void newerVersionOnTheServerShowsTheUpdateDialog() throws Exception {
        main(0);
        // When no dialog appears there is nothing to wait on, so the test waits a fixed 1500 ms of
        // wall-clock time (within a 3000 bound) and then checks that none appeared.
        long answered = System.currentTimeMillis() + 1500; // the version check's answer is in by then
        TestServer.waitFor(() -> System.currentTimeMillis() > answered, 3000);
        assertNull(ShadowDialog.getLatestDialog()); // the app is the server's current version
        // With 18 the server is newer than the app. The finally block puts back 17 so the app is
        // current again for later tests.
        release(18);
        try {
            MainActivity main = main(0);
            TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null, 10000);
            Dialog update = ShadowDialog.getLatestDialog();
            assertEquals("有新版本可以更新，是否现在下载？", ((TextView) update.findViewById(R.id.prompt_message)).getText().toString());
            // Confirming starts a VIEW intent whose data is the APK download URL.
            update.findViewById(R.id.prompt_confirm).performClick();
            Intent download = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, download.getAction());
            assertTrue(download.getDataString().endsWith("/download/ehealth.apk"));
        } finally {
            release(17);
        }
    }

    @Test
    public void chatAccountFetchedForALoggedInMember() {
        // Logs in through the login screen first, so the member exists before main starts.
        SplashActivityTest.logIn("13900000000", "123456");
        main(0);
        // The chat account is "p" plus the member id; member 42 gives p42. It must reach the
        // static field and be saved under HXACCOUNT, with a non-empty HXPSW beside it.
        String expected = "p" + EHealthApplication.getInstance().getMember().member_id;
        TestServer.waitFor(() -> expected.equals(EHealthApplication.hanxinaccount), 10000);
        assertEquals(expected, SPUtil.readString("HXACCOUNT"));
        assertTrue(SPUtil.readString("HXPSW").length() > 0);
    }
}
