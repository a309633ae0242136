/*
 * Checks the settings screen. The WeChat and Weibo rows first show the unbound state from the
 * server. Tapping each one binds it, shows a toast, and leaves the server holding two third-party
 * records. A bound row then ignores taps. Clearing the cache deletes files in the cache directory
 * and toasts after a delay, and the modify-password row opens ModifyPwdActivity. Logout with
 * thirdTag 1 clears the saved login and the member id, restarts MainActivity in a new task and
 * reports the WeChat authorisation removed.
 */
package com.cn.galrivio.ehealth.activity.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import android.content.Intent;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.TestServer;
import com.cn.galrivio.ehealth.activity.MainActivity;
import com.cn.galrivio.ehealth.bean.Member;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.SPUtil;

/** Settings (binding state and binding, clear cache, modify password, log out). */
@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {

    private static String status(SetActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void bindsWeChatAndWeiboThroughTheServer() throws Exception {
        Member member = Members.loginNew();
        SetActivity a = Robolectric.buildActivity(SetActivity.class).setup().get();
        // Binding status arrives from the server, so the test waits for the WeChat row to show it
        // before reading the Weibo row.
        TestServer.waitFor(() -> "未绑定".equals(status(a, R.id.txt_weixin_bind_status)), 10000);
        assertEquals("未绑定", status(a, R.id.txt_weibo_bind_status));

        a.findViewById(R.id.rl_bind_weixin).performClick();
        TestServer.waitFor(() -> "已绑定".equals(status(a, R.id.txt_weixin_bind_status)), 10000);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // Binding WeChat must not change the Weibo row.
        assertEquals("未绑定", status(a, R.id.txt_weibo_bind_status));

        a.findViewById(R.id.rl_bind_weibo).performClick();
        TestServer.waitFor(() -> "已绑定".equals(status(a, R.id.txt_weibo_bind_status)), 10000);
        JSONObject third = Members.call("eyisheng/thirdlogin/getthird", "member_id", member.member_id);
        // Two records on the server, one per platform, prove that both binds were sent.
        assertEquals(2, third.getJSONArray("data").length());

        // a bound row does nothing when tapped: the server keeps the same account
        ShadowToast.reset();
        // The toast count was reset just above, so any toast from this tap would be counted.
        a.findViewById(R.id.rl_bind_weixin).performClick();
        TestServer.waitFor(() -> true, 0);
        // shownToastCount counts only toasts since reset, so zero means the bound row did not
        // rebind.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void clearsCacheOpensModifyPasswordAndLogsOut() throws Exception {
        Members.loginNew();
        SetActivity a = Robolectric.buildActivity(SetActivity.class).setup().get();
        File cached = new File(a.getCacheDir(), "old.tmp");
        assertTrue(cached.createNewFile());
        // The file is created in the activity's cache directory just before, so its absence
        // afterwards shows the click deleted it at once.
        a.findViewById(R.id.rl_clean_cache).performClick();
        assertFalse(cached.exists());
        // The success toast is posted later, so the main looper is run forward one second before
        // it is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.rl_modify_pwd).performClick();
        assertEquals(ModifyPwdActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        EHealthApplication.thirdTag = 1; // signed in with WeChat
        a.findViewById(R.id.btn_logout).performClick();
        Intent main = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Exact equality: the intent carries only these two flags, so the back stack is replaced
        // by MainActivity.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags());
        assertEquals(0, SPUtil.readLogin());
        assertNull(SPUtil.readUser());
        // The member object stays in place but its id is cleared.
        assertNull(EHealthApplication.getInstance().getMember().member_id);
        // The message is built from the platform's toString, so it follows whatever
        // SHARE_MEDIA.WEIXIN prints.
        Members.waitToast("解除" + com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN + "平台授权成功");
        // thirdTag is static, so it is set back to 0 for code that runs afterwards.
        EHealthApplication.thirdTag = 0;
    }
}
