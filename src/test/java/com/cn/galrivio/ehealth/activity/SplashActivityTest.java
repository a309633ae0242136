/*
 * Checks SplashActivity's routing. The first run shows the guide and skip opens MainActivity;
 * later runs go on by themselves after the timer, either to MainActivity or, for a logged-in
 * member, to the screen that fromTag and its extras pick. The static helpers server, logIn and
 * launch are also used by other test classes. Each test starts the test server first.
 */
package com.cn.galrivio.ehealth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.TestServer;
import com.cn.galrivio.ehealth.activity.chat.ChatActivity;
import com.cn.galrivio.ehealth.activity.information.InformationDetailActivity;
import com.cn.galrivio.ehealth.activity.message.MessageListActivity;
import com.cn.galrivio.ehealth.bean.Information;
import com.cn.galrivio.ehealth.util.EHealthApplication;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The launcher's first run (guide, skip) and later runs routed by login state and fromTag. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    /** Body of a GET on the server stand-in (a call another screen or device makes, or a test hook). */
    public static String server(String pathAndQuery) throws Exception {
        // The base URL comes from the ehealth.host system property, which must be set and must end
        // where the path begins. The body is read whole and decoded as UTF-8, and the stream is
        // closed even when reading fails.
        try (InputStream in = new URL(System.getProperty("ehealth.host") + pathAndQuery).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Logs a member in through the login screen (JUMPTAG 1 only closes it afterwards). */
    public static void logIn(String mobile, String password) {
        // Returns only once the screen is finishing, bounded by 10000, so the member is in place
        // when the caller goes on.
        StartActivity start = Robolectric.buildActivity(StartActivity.class, new Intent().putExtra("JUMPTAG", 1)).setup().get();
        ((EditText) start.findViewById(R.id.start_login_name)).setText(mobile);
        ((EditText) start.findViewById(R.id.start_login_pwd)).setText(password);
        start.findViewById(R.id.start_login_btn).performClick();
        TestServer.waitFor(start::isFinishing, 10000);
    }

    /** Runs the launcher with the extras, lets its timer fire and returns the screen it opened. */
    static Intent launch(Intent extras, boolean waitForServer) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, extras).setup().get();
        // setup runs the activity through resume, and the 3 second idle then fires the launcher's
        // timer.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // Routes that first ask the server start their screen later, so the caller asks for a poll
        // of up to 10000.
        if (waitForServer) {
            TestServer.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null, 10000);
        }
        // The launcher must have closed itself on every route.
        assertTrue(splash.isFinishing());
        // Consumes the started intent, so it is handed to the caller only once.
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstRunShowsGuideSkipOpensMainLaterRunGoesStraightOn() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Before the timer fires the guide pager is hidden; 3 seconds later it shows.
        assertEquals(View.GONE, splash.findViewById(R.id.splash_guide_pager).getVisibility());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.splash_guide_pager).getVisibility());
        AppStartTest.screenshot(splash, "job1-guide");
        splash.findViewById(R.id.splash_skip).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // A second launch is a later run: no guide appears, and the timer alone opens
        // MainActivity.
        Intent next = launch(new Intent(), false);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void laterRunRoutesByFromTag() throws Exception {
        // The first launch is used up on the guide, so the launches below take the later-run
        // routes.
        Robolectric.buildActivity(SplashActivity.class).setup(); // first run of this version: the guide
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        logIn("13900000000", "123456");
        String memberId = EHealthApplication.getInstance().getMember().member_id;
        // After the member is cleared from memory, the push launch must put the same member id
        // back, which the assert below checks.
        EHealthApplication.getInstance().setMember(null); // a new process: the launcher restores the member

        // fromTag 1 with a content_url opens the news detail, carrying an Information with that
        // URL. The same tag without content_url opens the message list.
        Intent push = launch(new Intent().putExtra("fromTag", 1).putExtra("content_url", "http://h/n?id=1"), false);
        assertEquals(InformationDetailActivity.class.getName(), push.getComponent().getClassName());
        assertEquals("http://h/n?id=1", ((Information) push.getParcelableExtra("INFORMATION")).content_url);
        assertEquals(memberId, EHealthApplication.getInstance().getMember().member_id);

        Intent messages = launch(new Intent().putExtra("fromTag", 1), false);
        assertEquals(MessageListActivity.class.getName(), messages.getComponent().getClassName());

        // the member has talked with doctor 1 (the doctor page asked for the doctor's chat account)
        server("eyisheng/im/getimreguserdoctor?member_id=" + memberId + "&member_imid=1");
        // This route asks the server before starting its screen, hence waitForServer is true; the
        // hook call above recorded the chat between the member and doctor 1.
        Intent chat = launch(new Intent().putExtra("fromTag", 3).putExtra("DOCTORHXA", "d1"), true);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("d1", chat.getStringExtra("DOCTORHXA"));
        // HXOPPOSITE must be non-empty, and fromTag is passed on unchanged.
        assertTrue(chat.getStringExtra("HXOPPOSITE").length() > 0);
        assertEquals(3, chat.getIntExtra("fromTag", 0));
    }
}
