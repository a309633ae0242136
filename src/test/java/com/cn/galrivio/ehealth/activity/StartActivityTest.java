/*
 * Drives StartActivity, the login screen, built with a JUMPTAG extra. A good login saves the login
 * flag, the user and the member, then opens the screen JUMPTAG names. Empty fields and a wrong
 * password stop with toasts, WeChat reports it is not installed, and Weibo goes to phone binding
 * until the account is bound. Each test starts the test server first; start builds the screen, and
 * login fills the fields and submits through the keyboard's Done action.
 */
package com.cn.galrivio.ehealth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.TestServer;
import com.cn.galrivio.ehealth.activity.bindaccount.BindOnAccountActivity;
import com.cn.galrivio.ehealth.activity.bindaccount.BindOnPhoneActivity;
import com.cn.galrivio.ehealth.activity.pay.RechargeActivity;
import com.cn.galrivio.ehealth.activity.set.FeedbackActivity;
import com.cn.galrivio.ehealth.activity.set.MyAccountActivity;
import com.cn.galrivio.ehealth.activity.set.MyPersionActivity;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The login screen (phone and password, WeChat, Weibo). */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    static StartActivity start(int jumpTag) {
        // The JUMPTAG extra decides where the screen goes after a successful login.
        return Robolectric.buildActivity(StartActivity.class, new Intent().putExtra("JUMPTAG", jumpTag)).setup().get();
    }

    /** Fills the fields and presses Done on the password's keyboard. */
    public static void login(StartActivity start, String mobile, String password) {
        ((EditText) start.findViewById(R.id.start_login_name)).setText(mobile);
        ((EditText) start.findViewById(R.id.start_login_pwd)).setText(password);
        ((EditText) start.findViewById(R.id.start_login_pwd)).onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    @Test
    public void loginKeepsTheMemberAndOpensMain() {
        StartActivity start = start(0);
        // The spaces around the password must not stop the login.
        login(start, "13900000000", " 123456 ");
        TestServer.waitFor(start::isFinishing, 10000);
        assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        // After login the flag reads 1, the saved user holds the mobile, and the application's
        // member carries the name the server returned.
        assertEquals(1, SPUtil.readLogin());
        assertEquals("13900000000", SPUtil.readUser().getMobile());
        assertEquals("张明", EHealthApplication.getInstance().getMember().truename);
    }

    @Test
    public void emptyFieldsShowHintsWrongPasswordShowsServerMessage() {
        StartActivity start = start(0);
        // Empty fields are rejected on the spot with a toast, so these two checks need no wait.
        // Only the wrong password goes to the server, and its toast is awaited.
        login(start, "", "123456");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        login(start, "13900000000", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        login(start, "13900000000", "654321");
        TestServer.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()), 10000);
        // A failed login leaves the screen open and the flag at 0.
        assertFalse(start.isFinishing());
        assertEquals(0, SPUtil.readLogin());
    }

    @Test
    public void jumpTagPicksTheScreenAfterLogin() {
        // Each row pairs a JUMPTAG with the screen it opens after login. JUMPTAG 5 and 6 both open
        // MainActivity but differ in VIEWPOSITION.
        Object[][] cases = { { 2, RechargeActivity.class }, { 3, MyPersionActivity.class }, { 5, MainActivity.class },
                { 6, MainActivity.class }, { 7, MyAccountActivity.class }, { 8, BindOnAccountActivity.class },
                { 9, FeedbackActivity.class } };
        for (Object[] c : cases) {
            // Each case builds a new screen, and the same member logs in every time.
            StartActivity start = start((Integer) c[0]);
            login(start, "13900000000", "123456");
            TestServer.waitFor(start::isFinishing, 10000);
            Intent next = shadowOf(start).getNextStartedActivity();
            assertEquals("JUMPTAG " + c[0], ((Class<?>) c[1]).getName(), next.getComponent().getClassName());
            if ((Integer) c[0] == 2) {
                // JUMPTAG 2 also passes FROM 1 to the recharge screen.
                assertEquals(1, next.getIntExtra("FROM", 0));
            } else if ((Integer) c[0] == 5 || (Integer) c[0] == 6) {
                // JUMPTAG 5 opens main on position 3, and JUMPTAG 6 opens it on position 1.
                assertEquals((Integer) c[0] == 5 ? 3 : 1, next.getIntExtra("VIEWPOSITION", -1));
            }
        }
        StartActivity back = start(1); // back to the screen that asked for the login
        login(back, "13900000000", "123456");
        TestServer.waitFor(back::isFinishing, 10000);
        // JUMPTAG 1 finishes without starting anything.
        assertNull(shadowOf(back).getNextStartedActivity());
    }

    @Test
    public void weChatIsNotInstalled() {
        StartActivity start = start(0);
        // With WeChat absent, the click only shows a toast and starts no screen.
        start.findViewById(R.id.start_weixin).performClick();
        assertEquals("你还没有安装微信", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void weiboUnboundGoesToBindPhoneBoundLogsIn() throws Exception {
        StartActivity start = start(0);
        start.findViewById(R.id.start_weibo).performClick();
        TestServer.waitFor(() -> shadowOf(start).peekNextStartedActivity() != null, 10000);
        Intent bind = shadowOf(start).getNextStartedActivity();
        // An unbound Weibo sign-in leads to phone binding, with type as the string "2" and tag 1,
        // and no login is saved yet.
        assertEquals(BindOnPhoneActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("2", bind.getStringExtra("type"));
        assertEquals(1, bind.getIntExtra("tag", 0));
        assertEquals(0, SPUtil.readLogin());

        // the Weibo account gets bound to a phone (the server makes its member)
        SplashActivityTest.server("eyisheng/thirdlogin/thirdbangding?openid=" + bind.getStringExtra("uid") + "&token="
                + bind.getStringExtra("thirdtoken") + "&type=2&mobile=13811110030&reg=1");
        // The bind call above used the uid and thirdtoken from the bind intent, so this second
        // Weibo click finds the account bound and logs in straight to MainActivity.
        StartActivity again = start(0);
        again.findViewById(R.id.start_weibo).performClick(); // the saved Weibo sign-in is used
        TestServer.waitFor(again::isFinishing, 10000);
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, SPUtil.readLogin());
        // The member now carries the phone given at binding.
        assertEquals("13811110030", EHealthApplication.getInstance().getMember().phone);
    }
}
