/*
 * Robolectric tests of InformationDetailActivity. The first test reaches the article the way a
 * user does, from a row of InformationListActivity, checks the URL the WebView loads, then drives
 * the share popup's buttons and the back button. The second opens it the way a push does, with
 * fromTag 1, and checks that back starts MainActivity. Each test starts TestServer itself, because
 * this class does not extend the shared screen base.
 */
package com.cn.galrivio.ehealth.activity.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.TestServer;
import com.cn.galrivio.ehealth.activity.MainActivity;
import com.cn.galrivio.ehealth.bean.Information;

/** Reading a news article and sharing it. */
@RunWith(RobolectricTestRunner.class)
public class InformationDetailTest {

    /** Opens the news list and taps its second news row; the article screen it starts. */
    static Intent tapNewsRow() {
        // The server must be up before setup(), because the list loads during creation.
        TestServer.start();
        InformationListActivity list = Robolectric.buildActivity(InformationListActivity.class).setup().get();
        ListView rows = list.listView;
        // The adapter holds a single item once loaded; that item is a page whose news rows sit
        // inside ll_list_container.
        TestServer.waitFor(() -> rows.getAdapter().getCount() == 1, 8000);
        View page = rows.getAdapter().getView(0, null, rows);
        ((ViewGroup) page.findViewById(R.id.ll_list_container)).getChildAt(0).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(InformationDetailActivity.class.getName(), open.getComponent().getClassName());
        return open;
    }

    @Test
    public void readArticleAndShareByWeChatAndSms() throws Exception {
        Intent open = tapNewsRow();
        // The list passes the chosen news item as a parcelable under the key "INFORMATION".
        Information news = open.getParcelableExtra("INFORMATION");
        assertEquals("高血压患者的日常饮食注意事项", news.title);
        InformationDetailActivity article = Robolectric.buildActivity(InformationDetailActivity.class, open).setup().get();
        // The article's WebView must have been asked to load the content_url carried in that
        // parcel.
        assertEquals(news.content_url, shadowOf((WebView) article.findViewById(R.id.wv_user_explain)).getLastLoadedUrl());

        // Clicking item_load_more shows the share popup, which is then read from the application
        // shadow as its latest popup window.
        article.findViewById(R.id.item_load_more).performClick();
        PopupWindow share = shadowOf(article.getApplication()).getLatestPopupWindow();
        assertTrue(share.isShowing());
        // WeChat: the Umeng stand-in reports the share cancelled, which the app passes over in silence
        share.getContentView().findViewById(R.id.share_wx_friend_btn).performClick();
        share.getContentView().findViewById(R.id.share_wx_friend_circle_btn).performClick();
        // A second of main-looper time lets any posted result of the two share buttons arrive;
        // neither is expected to start an activity.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(shadowOf(article).getNextStartedActivity());
        // SMS: the phone's composer with the title and the link
        share.getContentView().findViewById(R.id.share_wx_msg).performClick();
        // The SMS button starts an ACTION_VIEW intent with the mms-sms MIME type, and its body is
        // the title, a space, then the link.
        Intent sms = shadowOf(article).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("vnd.android-dir/mms-sms", sms.getType());
        assertEquals(news.title + " " + news.content_url, sms.getStringExtra("sms_body"));
        // share_exit_layout dismisses the popup.
        share.getContentView().findViewById(R.id.share_exit_layout).performClick();
        assertFalse(share.isShowing());

        article.findViewById(R.id.back_txt).performClick();
        // An article opened from the list only finishes on back; no other screen is started.
        assertTrue(article.isFinishing());
        assertNull(shadowOf(article).getNextStartedActivity());
    }

    @Test
    public void articleFromPushGoesBackToMain() throws Exception {
        TestServer.start();
        Information pushed = new Information();
        // The URL is rooted at the ehealth.host system property, the same base the test helpers
        // use for server calls.
        pushed.content_url = System.getProperty("ehealth.host") + "eyisheng/againdiagnosisapi/newsdetail?id=3";
        // fromTag 1 marks an opening from a push. With it, back starts MainActivity and then
        // finishes, as asserted below.
        Intent open = new Intent().putExtra("INFORMATION", pushed).putExtra("fromTag", 1);
        InformationDetailActivity article = Robolectric.buildActivity(InformationDetailActivity.class, open).setup().get();
        article.findViewById(R.id.back_txt).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(article).getNextStartedActivity().getComponent().getClassName());
        assertTrue(article.isFinishing());
    }
}
