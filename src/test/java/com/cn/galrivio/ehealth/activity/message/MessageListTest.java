/*
 * Robolectric tests of MessageListActivity against TestServer. They cover a new member reading
 * both welcome messages until the server's unread flag and the home tab's dot clear, a full first
 * page that allows pulling up for page two, and a guest opened from a push who sees an empty list
 * and whose back goes to MainActivity. open() builds the screen and waits for its adapter, and
 * row() builds a data row past the list's header views. Reading is checked on both sides: the
 * title colour on screen and checksymbol on the server.
 */
package com.cn.galrivio.ehealth.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.TestServer;
import com.cn.galrivio.ehealth.actFragment.HomeSupport;
import com.cn.galrivio.ehealth.activity.MainActivity;
import com.cn.galrivio.ehealth.activity.information.ADInformationDetailActivity;
import com.cn.galrivio.ehealth.bean.Member;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/** Push message list: pages of messages, reading them, the home tab's dot. */
@RunWith(RobolectricTestRunner.class)
public class MessageListTest {

    static MessageListActivity open(Intent intent) {
        MessageListActivity list = Robolectric.buildActivity(MessageListActivity.class, intent).setup().get();
        // The adapter field is only set after the first load, so a non-null adapter means the
        // screen is ready.
        TestServer.waitFor(() -> list.adapter != null, 8000);
        return list;
    }

    static View row(MessageListActivity list, int i) {
        ListView rows = list.refreshListView.getRefreshableView();
        // Header views come before the data rows, so message i sits at headers + i.
        return rows.getAdapter().getView(rows.getHeaderViewsCount() + i, null, rows);
    }

    @Test
    public void readingEveryMessageMarksItReadAndClearsTheHomeDot() throws Exception {
        Member member = HomeSupport.loginNew(); // two unread welcome messages
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View dot = main.findViewById(R.id.iv_login_hint);
        // The dot becomes visible only after MainActivity's unread check has returned.
        TestServer.waitFor(() -> dot.getVisibility() == View.VISIBLE, 5000);
        main.findViewById(R.id.main_loading).performClick();
        Intent toList = shadowOf(main).getNextStartedActivity();
        MessageListActivity list = open(toList);
        assertEquals(2, list.messages.size());
        Intent article = null;
        for (int i = 0; i < 2; i++) {
            String title = list.messages.get(i).getTitle();
            TextView titleView = (TextView) row(list, i).findViewById(R.id.tvTitle);
            assertEquals(title, titleView.getText().toString());
            // An unread title is drawn in swipe_red.
            assertEquals(list.getResources().getColor(R.color.swipe_red), titleView.getCurrentTextColor());
            row(list, i).findViewById(R.id.layouttiem).performClick();
            // The idle runs any work posted by the tap before the started intent is read.
            ShadowLooper.idleMainLooper();
            article = shadowOf(list).getNextStartedActivity();
            ADInformationDetailActivity detail = Robolectric.buildActivity(ADInformationDetailActivity.class, article).setup().get();
            assertEquals(title, ((TextView) detail.findViewById(R.id.tv_ad_title)).getText().toString());
        }
        // Polls the server until issymbol is 0 after both messages are read. Checked exceptions
        // are rethrown unchecked because BooleanSupplier cannot throw them.
        TestServer.waitFor(() -> {
            try {
                return HomeSupport.call("eyisheng/pushmessage/checksymbol", "member_id", member.member_id).getInt("issymbol") == 0;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }, 5000);
        // Returning from the article reloads the list, after which a read row's title uses
        // swipe_titlecolor.
        shadowOf(list).receiveResult(article, Activity.RESULT_CANCELED, null); // back from the last article
        TestServer.waitFor(() -> list.getResources().getColor(R.color.swipe_titlecolor)
                == ((TextView) row(list, 0).findViewById(R.id.tvTitle)).getCurrentTextColor(), 5000);

        // Returning to MainActivity from the list makes it check again, and the dot goes away.
        shadowOf(main).receiveResult(toList, Activity.RESULT_CANCELED, null); // back on the home tab
        TestServer.waitFor(() -> dot.getVisibility() == View.GONE, 5000);
    }

    @Test
    public void fullPageAllowsPullUpForTheNextPage() throws Exception {
        Member member = HomeSupport.loginNew();
        // Nine pushes plus the two welcome messages make eleven: page one holds ten, newest first,
        // and page two holds the one that is left.
        for (int i = 1; i <= 9; i++) {
            HomeSupport.call("stand-in/push", "member_id", member.member_id, "title", "通知" + i, "content", "<p>第" + i + "条</p>");
        }
        MessageListActivity list = open(new Intent());
        assertEquals(10, list.messages.size());
        assertEquals("通知9", list.messages.get(0).getTitle());
        // A full page allows pulling from both ends.
        assertEquals(PullToRefreshBase.Mode.BOTH, list.refreshListView.getMode());
        ListView rows = list.refreshListView.getRefreshableView();
        rows.setSelection(rows.getCount() - 1); // the user scrolls to the end and pulls up
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        HomeSupport.drag(list.refreshListView, 400, 50);
        TestServer.waitFor(() -> list.messages.size() == 11, 5000);
        // A second page shorter than ten drops the mode back to pull-from-start only, so no third
        // page is asked for.
        assertEquals(2, list.pageNumber);
        assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, list.refreshListView.getMode());
        // Page 2 is fetched straight from the server so its first title can be compared with the
        // eleventh message loaded.
        JSONArray page2 = HomeSupport.call("eyisheng/pushmessage/getpushmessagelist", "member_id", member.member_id, "page", "2")
                .getJSONArray("list");
        assertEquals(page2.getJSONObject(0).getString("title"), list.messages.get(10).getTitle());
    }

    @Test
    public void guestOpenedFromPushSeesNoMessagesAndBackGoesHome() throws Exception {
        TestServer.start();
        // No member is logged in, and fromTag 1 marks an opening from a push.
        MessageListActivity list = open(new Intent().putExtra("fromTag", 1));
        assertEquals(0, list.messages.size());
        // An empty page leaves only pull-from-start.
        assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, list.refreshListView.getMode());
        list.findViewById(R.id.topbar_back_img).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertTrue(list.isFinishing());
    }
}
