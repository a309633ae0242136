/*
 * Tests the forgotten-password flow against the test server started in setUp. stepOne opens
 * ForgetActivity, gets an SMS code through RegisterActivityTest.sendCode, types it and taps next.
 * The check is asynchronous, so each test waits for linearPwdSet to show before typing passwords.
 * serverCode calls the API directly to create members and to prove which password logs in
 * afterwards.
 */
package com.cn.galrivio.ehealth.activity.register;

import static com.cn.galrivio.ehealth.activity.register.RegisterActivityTest.sendCode;
import static com.cn.galrivio.ehealth.activity.register.RegisterActivityTest.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.TestServer;
import com.cn.galrivio.ehealth.activity.MainActivity;
import com.cn.galrivio.ehealth.activity.SplashActivityTest;
import com.cn.galrivio.ehealth.util.SPUtil;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Forgotten password (phone and SMS code, then a new password), logged in after. */
@RunWith(RobolectricTestRunner.class)
public class ForgetActivityTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    /**
     * Reads only the code field of the reply. In the checks below, a login with the new password
     * gives 1 and one with the old password gives 0.
     */
    static int serverCode(String path) throws Exception {
        return new JSONObject(SplashActivityTest.server(path)).getInt("code");
    }

    static ForgetActivity stepOne(String mobile) {
        // The code is requested on this same activity, so it matches the phone typed there.
        ForgetActivity f = Robolectric.buildActivity(ForgetActivity.class).setup().get();
        set(f, R.id.register_code_et, sendCode(f, mobile));
        f.findViewById(R.id.btnNext).performClick();
        return f;
    }

    @Test
    public void newPasswordThenLoggedIn() throws Exception {
        // The member is created directly so that the phone is registered before the reset.
        serverCode("eyisheng/patientapi/addmember?mobile=13811110010&password=old123&re_password=old123");
        ForgetActivity f = stepOne("13811110010");
        // The new title and the hidden phone step mark the switch to the second step.
        TestServer.waitFor(() -> f.findViewById(R.id.linearPwdSet).getVisibility() == View.VISIBLE, 10000);
        assertEquals("设置新密码", ((TextView) f.findViewById(R.id.register_title_txt)).getText().toString());
        assertEquals(View.GONE, f.findViewById(R.id.linearPhone).getVisibility());
        set(f, R.id.register_password_et, "new123");
        set(f, R.id.verify_password_et, "new123");
        f.findViewById(R.id.btnNext).performClick();
        TestServer.waitFor(f::isFinishing, 10000);
        assertEquals(MainActivity.class.getName(), shadowOf(f).getNextStartedActivity().getComponent().getClassName());
        // After the reset the app counts as logged in, and only the new password is accepted.
        assertEquals(1, SPUtil.readLogin());
        assertEquals(1, serverCode("eyisheng/patientapi/login?username=13811110010&password=new123"));
        assertEquals(0, serverCode("eyisheng/patientapi/login?username=13811110010&password=old123"));

        // Spaces around a new password are dropped, as the login screen drops them.
        ForgetActivity g = stepOne("13811110010");
        TestServer.waitFor(() -> g.findViewById(R.id.linearPwdSet).getVisibility() == View.VISIBLE, 10000);
        set(g, R.id.register_password_et, " new456 ");
        set(g, R.id.verify_password_et, " new456 ");
        g.findViewById(R.id.btnNext).performClick();
        TestServer.waitFor(g::isFinishing, 10000);
        // Logging in with new456 without spaces proves the spaces were trimmed before sending.
        assertEquals(1, serverCode("eyisheng/patientapi/login?username=13811110010&password=new456"));
    }

    @Test
    public void unknownPhoneRefusedBackLeavesThePasswordStep() throws Exception {
        // 13811110011 is never registered, so the server refuses it and the second step never
        // appears.
        ForgetActivity f = stepOne("13811110011");
        TestServer.waitFor(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals(View.GONE, f.findViewById(R.id.linearPwdSet).getVisibility());

        serverCode("eyisheng/patientapi/addmember?mobile=13811110012&password=old123&re_password=old123");
        ForgetActivity g = stepOne("13811110012");
        TestServer.waitFor(() -> g.findViewById(R.id.linearPwdSet).getVisibility() == View.VISIBLE, 10000);
        set(g, R.id.register_password_et, "new123");
        set(g, R.id.verify_password_et, "new124");
        g.findViewById(R.id.btnNext).performClick();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        // Back on the password step returns to the phone step instead of closing the screen.
        g.findViewById(R.id.back_imagebutton).performClick();
        assertEquals(View.VISIBLE, g.findViewById(R.id.linearPhone).getVisibility());
        assertEquals("忘记密码", ((TextView) g.findViewById(R.id.register_title_txt)).getText().toString());
        assertFalse(g.isFinishing());
    }
}
