/*
 * Tests registration against the test server. sendCode types a phone, taps get code, waits for the
 * sent toast and takes the first six-digit run from the last SMS ApiServer recorded for that
 * phone. fill builds a complete form with that code, and submitAndExpectMain taps next and expects
 * MainActivity with the login flag saved. The tests cover the device-side field rules in order, a
 * phone the server already has, an invitation code it rejects or accepts, and a 403 body fed
 * straight into RegisterStepOneCallback. ForgetActivityTest reuses set and sendCode.
 */
package com.cn.galrivio.ehealth.activity.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.TestServer;
import com.cn.galrivio.ehealth.activity.MainActivity;
import com.cn.galrivio.ehealth.activity.SplashActivityTest;
import com.cn.galrivio.ehealth.activity.StartActivity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

/** Register with an SMS code, the rules checked on the device, the invitation code checked by the server. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    static void set(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps "get code" and returns the code from the SMS the gateway stand-in received. */
    static String sendCode(Activity a, String mobile) {
        set(a, R.id.register_phone_et, mobile);
        // The reset makes the wait below match this send's toast rather than one left from an
        // earlier send.
        ShadowToast.reset();
        a.findViewById(R.id.btnReSend).performClick();
        TestServer.waitFor(() -> "验证码已发送，请注意查收".equals(ShadowToast.getTextOfLatestToast()), 10000);
        // The assert fails when the message holds no six digits in a row.
        Matcher m = Pattern.compile("\\d{6}").matcher(ApiServer.lastSms(mobile));
        assertTrue(m.find());
        return m.group();
    }

    static RegisterActivity fill(String mobile, String password, String invite) {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        String code = sendCode(reg, mobile);
        set(reg, R.id.register_code_et, code);
        set(reg, R.id.register_password_et, password);
        set(reg, R.id.verify_password_et, password);
        set(reg, R.id.invitationCode_et, invite);
        return reg;
    }

    static void submitAndExpectMain(RegisterActivity reg) {
        reg.findViewById(R.id.btnNext).performClick();
        // Registration answers asynchronously, so the wait of up to 10000 ms covers it before the
        // screen finishes.
        TestServer.waitFor(reg::isFinishing, 10000);
        assertEquals(MainActivity.class.getName(), shadowOf(reg).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, SPUtil.readLogin());
    }

    @Test
    public void registerWithSmsCodeLogsInOnMain() {
        RegisterActivity reg = fill("13811110001", "secret1", "");
        // Right after sending, the resend button shows a countdown ending in 秒后重发.
        assertTrue(((TextView) reg.findViewById(R.id.btnReSend)).getText().toString().endsWith("秒后重发"));
        submitAndExpectMain(reg);
        assertEquals("13811110001", EHealthApplication.getInstance().getMember().phone);
        assertEquals(Activity.RESULT_OK, shadowOf(reg).getResultCode());
    }

    @Test
    public void fieldRulesStopTheSubmit() {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Each row keeps the earlier fields valid and breaks only the next rule, so the toasts
        // show the checking order: phone empty, phone length, password empty, length 6 to 20 (5
        // characters fails), match, code empty, then code correctness, with no code sent yet.
        String[][] steps = { // phone, password, confirm, code, toast
                { "", "", "", "", "请输入手机号" },
                { "1381111", "", "", "", "请输入正确的11位手机号" },
                { "13811110002", "", "", "", "请输入密码" },
                { "13811110002", "12345", "12345", "", "密码长度应为6-20位" },
                { "13811110002", "secret1", "secret2", "", "两次输入的密码不一致" },
                { "13811110002", "secret1", "secret1", "", "请输入验证码" },
                { "13811110002", "secret1", "secret1", "123456", "验证码错误，请重新输入" } };
        for (String[] s : steps) {
            set(reg, R.id.register_phone_et, s[0]);
            set(reg, R.id.register_password_et, s[1]);
            set(reg, R.id.verify_password_et, s[2]);
            set(reg, R.id.register_code_et, s[3]);
            reg.findViewById(R.id.btnNext).performClick();
            assertEquals(s[4], ShadowToast.getTextOfLatestToast());
        }
        set(reg, R.id.register_code_et, sendCode(reg, "13811110002"));
        set(reg, R.id.register_phone_et, "13811110003"); // changed after the code was sent
        reg.findViewById(R.id.btnNext).performClick();
        assertEquals("手机号与接收验证码的手机号不一致", ShadowToast.getTextOfLatestToast());

        reg.findViewById(R.id.ivAgreement).performClick(); // the agreement's text
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) agreement.findViewById(R.id.agreement_message)).getText().toString().startsWith("用户服务协议"));
        agreement.findViewById(R.id.agreement_confirm).performClick();
        assertFalse(agreement.isShowing());
        reg.findViewById(R.id.ivAgree).performClick(); // agreement unticked
        set(reg, R.id.register_phone_et, "13811110002");
        // With the phone restored every other rule passes, so only the unticked agreement stops
        // the submit.
        reg.findViewById(R.id.btnNext).performClick();
        assertEquals("需要勾选用户协议", ShadowToast.getTextOfLatestToast());
        assertFalse(reg.isFinishing());
    }

    @Test
    public void serverRefusesAPhoneAlreadyRegistered() {
        // 13900000000 is expected to exist already on the server. The answer is a toast and no
        // login.
        RegisterActivity reg = fill("13900000000", "secret1", "");
        reg.findViewById(R.id.btnNext).performClick();
        TestServer.waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertFalse(reg.isFinishing());
        assertEquals(0, SPUtil.readLogin());
    }

    @Test
    public void invitationCodeCheckedByTheServer() throws Exception {
        // NOSUCH is rejected by the server, which leads to a prompt asking whether to register
        // anyway.
        RegisterActivity bad = fill("13811110004", "secret1", "NOSUCH");
        bad.findViewById(R.id.btnNext).performClick();
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.prompt_message) != null, 10000);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("您输入的邀请码不可用，确认是否注册？", ((TextView) ask.findViewById(R.id.prompt_message)).getText().toString());
        ask.findViewById(R.id.prompt_confirm).performClick(); // register anyway
        TestServer.waitFor(bad::isFinishing, 10000);
        assertEquals(1, SPUtil.readLogin());

        // The member just registered is asked for its own invite code, which then lets a second
        // phone register without any prompt.
        String invite = new JSONObject(SplashActivityTest.server("eyisheng/thirdphase/getinvitecode?member_id="
                + EHealthApplication.getInstance().getMember().member_id)).getString("invitecode");
        // Dialogs are reset so that the latest one after submit belongs to this registration.
        // Finding no prompt_message in it shows that no question was asked.
        ShadowDialog.reset();
        RegisterActivity good = fill("13811110005", "secret1", invite);
        submitAndExpectMain(good);
        assertEquals(null, ShadowDialog.getLatestDialog().findViewById(R.id.prompt_message)); // only the progress
    }

    @Test
    public void code403LogsOutAndOpensLogin() throws Exception {
        SPUtil.saveLogin(1);
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // the register call's own callback fed a 403 body (the stand-in never answers 403: no session token is sent)
        new RegisterStepOneCallback(reg).handleResponse(new JSONObject("{\"code\":403,\"msg\":\"您的账号已在其他设备登录\"}"));
        // The 403 path clears the login flag, shows the server's message, starts StartActivity and
        // finishes the register screen.
        TestServer.waitFor(reg::isFinishing, 10000);
        assertEquals("您的账号已在其他设备登录", ShadowToast.getTextOfLatestToast());
        assertEquals(0, SPUtil.readLogin());
        assertEquals(StartActivity.class.getName(), shadowOf(reg).getNextStartedActivity().getComponent().getClassName());
    }
}
