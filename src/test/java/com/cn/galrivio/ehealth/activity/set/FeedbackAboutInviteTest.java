/*
 * Tests for three settings screens against the test server. Feedback checks the empty-text toast,
 * then sends advice and waits for the server's success toast and the finish. About us checks its
 * title and version, then follows the help and service rows into WebActivity, checks the loaded
 * URL and fetches the page to find its heading; it also checks the feedback and grade rows. Invite
 * reads the member's code from the server, waits until the screen shows the same code, and checks
 * that both sharing rows carry it.
 */
package com.cn.galrivio.ehealth.activity.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.TestServer;
import com.cn.galrivio.ehealth.activity.WebActivity;
import com.cn.galrivio.ehealth.bean.Member;
import com.umeng.socialize.controller.UMServiceFactory;

/** Feedback, about us and its pages, invite friends. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackAboutInviteTest {

    @Test
    public void feedbackIsSentAndChecked() throws Exception {
        Members.loginNew();
        FeedbackActivity a = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText advice = (EditText) a.findViewById(R.id.txt_advice);
        a.findViewById(R.id.btn_subbmit).performClick();
        // The empty check happens before any request, so the toast is already there without
        // waiting.
        assertEquals("请输入您的意见", ShadowToast.getTextOfLatestToast());
        advice.setText("预约页面希望能显示医生照片");
        a.findViewById(R.id.btn_subbmit).performClick();
        // Sending goes through the server, so the toast is waited for and not read at once.
        Members.waitToast("提交成功，感谢您的反馈");
        assertTrue(a.isFinishing());
    }

    @Test
    public void aboutUsOpensItsPages() throws Exception {
        TestServer.start();
        AboutusActivity a = Robolectric.buildActivity(AboutusActivity.class).setup().get();
        assertEquals("关于我们", ((TextView) a.findViewById(R.id.txt_title)).getText().toString());
        assertTrue(((TextView) a.findViewById(R.id.txt_appversion)).getText().toString().startsWith("for android V"));
        // Each entry holds the expected WEB_TAG, the page id at the end of the URL, and a text the
        // page must contain; it lines up by index with rows.
        String[][] pages = { { "help", "28", "帮助" }, { "service", "27", "基础服务" } };
        int[] rows = { R.id.rl_help, R.id.rl_service };
        for (int i = 0; i < rows.length; i++) {
            a.findViewById(rows[i]).performClick();
            Intent web = shadowOf(a).getNextStartedActivity();
            assertEquals(pages[i][0], web.getStringExtra("WEB_TAG"));
            // The WebActivity is built from the started intent, so it picks its URL exactly as it
            // would on the device.
            WebActivity page = Robolectric.buildActivity(WebActivity.class, web).setup().get();
            String url = shadowOf((WebView) page.findViewById(R.id.web_content)).getLastLoadedUrl();
            assertTrue(url, url.endsWith("eyisheng/thirdphase/servicehtml?id=" + pages[i][1]));
            // Robolectric's shadow WebView only records the URL, so the page is fetched directly
            // here to check the server really serves it.
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            assertTrue(new String(c.getInputStream().readAllBytes(), "UTF-8").contains(pages[i][2]));
        }
        a.findViewById(R.id.rl_feedback).performClick();
        assertEquals(FeedbackActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The grade row opens a browser on a fixed address rather than an app screen.
        a.findViewById(R.id.rl_grade).performClick();
        Intent site = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("http://www.company.example/", site.getDataString());
    }

    @Test
    public void inviteCodeIsShownAndShared() throws Exception {
        Member member = Members.loginNew();
        // The server issues the code for this member with type 1; the screen must show the same
        // value.
        String code = Members.call("eyisheng/thirdphase/getinvitecode", "member_id", member.member_id, "type", "1")
                .getString("invitecode");
        InvitationFriendActivity a = Robolectric.buildActivity(InvitationFriendActivity.class).setup().get();
        TextView shown = (TextView) a.findViewById(R.id.activity_myinvitation_code_tv);
        // The code loads asynchronously, so this waits up to 10000 ms for the text view to match.
        TestServer.waitFor(() -> code.equals(shown.getText().toString()), 10000);

        a.findViewById(R.id.sharedWX_lin).performClick();
        TestServer.waitFor(() -> true, 0);
        // The share text is read by reflection from the private shareContent field of the social
        // service registered as "com.umeng.share".
        String shared = ReflectionHelpers.getField(UMServiceFactory.getUMSocialService("com.umeng.share"), "shareContent");
        assertTrue(shared, shared.contains("填我邀请码:" + code));

        a.findViewById(R.id.shareDX_lin).performClick();
        Intent sms = shadowOf(a).getNextStartedActivity();
        // The SMS row starts an intent of the SMS type whose sms_body includes the invite code.
        assertEquals("vnd.android-dir/mms-sms", sms.getType());
        assertTrue(sms.getStringExtra("sms_body").contains(code));
    }
}
