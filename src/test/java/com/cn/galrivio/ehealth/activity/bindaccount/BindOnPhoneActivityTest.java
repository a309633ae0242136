/*
 * Tests BindOnPhoneActivity, which binds a phone number to a third-party sign-in. The helpers open
 * the screen with the sign-in extras and fill its fields. sendCode clicks resend and reads the
 * six-digit code from the stub ApiServer's last SMS to that number, so a submit can carry a real
 * code. One test binds with tag 1 and follows the login into MainActivity. The other checks the
 * field rules, the resend countdown and the tag 2 ending, and a third closes the bind-account
 * screen.
 */
package com.cn.galrivio.ehealth.activity.bindaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.TestServer;
import com.cn.galrivio.ehealth.activity.MainActivity;
import com.cn.galrivio.ehealth.activity.SplashActivityTest;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.SPUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

/** Binding a phone after a third-party sign-in (SMS code, countdown, thirdbangding); the bind-account screen. */
@RunWith(RobolectricTestRunner.class)
public class BindOnPhoneActivityTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    /** Opened as LoginResponseCallback opens it after an unbound Weibo sign-in. */
    static BindOnPhoneActivity open(String uid, int tag) {
        // The token is built from the uid, so each test signs in with its own pair. The tag
        // decides how the screen ends: with tag 1 it starts MainActivity, and with tag 2 it only
        // sets RESULT_OK.
        Intent i = new Intent().putExtra("uid", uid).putExtra("thirdtoken", "tok-" + uid).putExtra("type", "2").putExtra("tag", tag);
        return Robolectric.buildActivity(BindOnPhoneActivity.class, i).setup().get();
    }

    static void set(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Enters the number, asks for a code, then waits up to 10 s for the "code sent" toast before
     * reading the SMS that the stub server recorded.
     */
    static String sendCode(BindOnPhoneActivity a, String mobile) {
        set(a, R.id.bind_phone_et, mobile);
        // Clears earlier toasts, so a "sent" toast left by an earlier request cannot end the wait
        // early.
        ShadowToast.reset();
        a.findViewById(R.id.bind_resend).performClick();
        TestServer.waitFor(() -> "验证码已发送，请注意查收".equals(ShadowToast.getTextOfLatestToast()), 10000);
        // Takes the first run of six digits in the message as the code.
        Matcher m = Pattern.compile("\\d{6}").matcher(ApiServer.lastSms(mobile));
        assertTrue(m.find());
        return m.group();
    }

    @Test
    public void bindPhoneLogsInOnMain() throws Exception {
        BindOnPhoneActivity bind = open("wb-bind-1", 1);
        set(bind, R.id.bind_code_et, sendCode(bind, "13811110020"));
        // While the countdown runs the resend button reads "5x秒后重发", so the match passes only
        // while 50 to 59 seconds are left.
        TestServer.waitFor(() -> ((TextView) bind.findViewById(R.id.bind_resend)).getText().toString().matches("5\\d秒后重发"), 5000);
        bind.findViewById(R.id.bind_submit).performClick();
        TestServer.waitFor(bind::isFinishing, 10000);
        assertEquals(MainActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
        // After a tag 1 bind the saved login flag is 1 and the member holds the bound number.
        // Asking the server's checkthird about the same openid now answers with code 1.
        assertEquals(1, SPUtil.readLogin());
        assertEquals("13811110020", EHealthApplication.getInstance().getMember().phone);
        assertEquals(1, new JSONObject(SplashActivityTest.server("eyisheng/thirdlogin/checkthird?openid=wb-bind-1&token=t&type=2&reg=1"))
                .getInt("code"));
    }

    @Test
    public void fieldRulesCountdownEndAndTagTwo() {
        BindOnPhoneActivity bind = open("wb-bind-2", 2);
        // Each row gives the phone, the code and the toast expected on submit. The rows go through
        // an empty phone, a 7-digit phone, a missing code and a wrong code, in that order.
        String[][] steps = { { "", "", "请输入手机号" }, { "1381111", "", "请输入正确的11位手机号" },
                { "13811110021", "", "请输入验证码" }, { "13811110021", "123456", "验证码错误，请重新输入" } };
        for (String[] s : steps) {
            set(bind, R.id.bind_phone_et, s[0]);
            set(bind, R.id.bind_code_et, s[1]);
            bind.findViewById(R.id.bind_submit).performClick();
            assertEquals(s[2], ShadowToast.getTextOfLatestToast());
        }
        String code = sendCode(bind, "13811110021");
        // The resend button has no click listener while the countdown runs, so it cannot be
        // pressed twice.
        assertFalse(bind.findViewById(R.id.bind_resend).hasOnClickListeners());
        // Moving the countdown close to its end lets the test see it finish within the 5 s wait.
        bind.countdownSeconds = 2; // the last second of the countdown
        TestServer.waitFor(() -> bind.findViewById(R.id.bind_resend).hasOnClickListeners(), 5000);
        // When the countdown ends, the button gets its listener back and its label changes to the
        // resend text.
        assertEquals("重新发送", ((TextView) bind.findViewById(R.id.bind_resend)).getText().toString());

        set(bind, R.id.bind_code_et, code);
        set(bind, R.id.bind_phone_et, "13811110022");
        bind.findViewById(R.id.bind_submit).performClick();
        // A correct code sent to one number is refused when the phone field holds a different
        // number.
        assertEquals("手机号与接收验证码的手机号不一致", ShadowToast.getTextOfLatestToast());
        set(bind, R.id.bind_phone_et, "13811110021");
        bind.findViewById(R.id.bind_submit).performClick();
        TestServer.waitFor(bind::isFinishing, 10000);
        // With tag 2 the screen only returns RESULT_OK. It starts no activity and leaves the saved
        // login flag at 0.
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        assertNull(shadowOf(bind).getNextStartedActivity());
        assertEquals(0, SPUtil.readLogin());
    }

    @Test
    public void bindAccountScreenBackCloses() {
        BindOnAccountActivity account = Robolectric.buildActivity(BindOnAccountActivity.class).setup().get();
        account.findViewById(R.id.bind_account_back).performClick();
        assertTrue(account.isFinishing());
    }
}
