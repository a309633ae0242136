/*
 * Tests ModifyPwdActivity for a member newly logged in with password 123456. fill sets all three
 * fields and presses submit in one step. The first test changes the password and checks on the
 * server that only the new one logs in. The second test goes through each local check, whose toast
 * appears at once, then sends a wrong old password and checks that the server refuses it and the
 * old password still works.
 */
package com.cn.galrivio.ehealth.activity.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import android.widget.EditText;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.bean.Member;

/** Modify password, from the settings row's screen. */
@RunWith(RobolectricTestRunner.class)
public class ModifyPwdActivityTest {

    /**
     * Each call overwrites all three fields, so earlier input never carries into the next case.
     */
    private static void fill(ModifyPwdActivity a, String old, String pwd, String again) {
        ((EditText) a.findViewById(R.id.activity_modify_pwd_oldpwd_et)).setText(old);
        ((EditText) a.findViewById(R.id.activity_modify_pwd_pwd_et)).setText(pwd);
        ((EditText) a.findViewById(R.id.activity_modify_pwd_doubel_pwd_et)).setText(again);
        a.findViewById(R.id.activity_modify_pwd_submit_btn).performClick();
    }

    @Test
    public void newPasswordIsSavedOnTheServer() throws Exception {
        Member member = Members.loginNew();
        ModifyPwdActivity a = Robolectric.buildActivity(ModifyPwdActivity.class).setup().get();
        fill(a, "123456", "abcdef7", "abcdef7");
        Members.waitToast("密码修改成功");
        assertTrue(a.isFinishing());
        // The server answers code 1 for a good login and 0 for a refused one, so the new password
        // works and the old one no longer does.
        assertEquals(1, Members.call("eyisheng/patientapi/login", "username", member.phone, "password", "abcdef7").getInt("code"));
        assertEquals(0, Members.call("eyisheng/patientapi/login", "username", member.phone, "password", "123456").getInt("code"));
    }

    @Test
    public void checksTheFieldsThenShowsTheServersRefusal() throws Exception {
        Member member = Members.loginNew();
        ModifyPwdActivity a = Robolectric.buildActivity(ModifyPwdActivity.class).setup().get();
        fill(a, "", "abcdef", "abcdef");
        assertEquals("请输入原密码", ShadowToast.getTextOfLatestToast());
        fill(a, "123456", "", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // "abcde" has 5 characters, one below the 6 minimum.
        fill(a, "123456", "abcde", "abcde");
        assertEquals("密码长度应为6-20位", ShadowToast.getTextOfLatestToast());
        // This password has 21 characters, one over the 20 maximum.
        fill(a, "123456", "abcdefghijklmnopqrstu", "abcdefghijklmnopqrstu");
        assertEquals("密码长度应为6-20位", ShadowToast.getTextOfLatestToast());
        fill(a, "123456", "abcdef", "abcdeg");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        // Exactly five toasts, one for each local check, show that none of these cases reached the
        // server.
        assertEquals(5, ShadowToast.shownToastCount());

        // 654321 is not this member's password, so the request reaches the server and is refused
        // there.
        fill(a, "654321", "abcdef", "abcdef");
        Members.waitToast("原密码错误");
        assertFalse(a.isFinishing());
        // The refused change left the password unchanged on the server.
        assertEquals(1, Members.call("eyisheng/patientapi/login", "username", member.phone, "password", "123456").getInt("code"));
    }
}
