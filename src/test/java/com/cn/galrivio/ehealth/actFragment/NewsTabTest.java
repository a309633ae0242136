/*
 * Checks the news list in two hosts: the fragment tagged zixun inside MainActivity and the
 * standalone InformationListActivity. It covers the first page loading, each pull-down adding a
 * page in front until the server reports no more, and a lost network leaving page and list
 * unchanged. pullDown is the shared gesture, and openNewsTab returns the fragment only once its
 * first page is in.
 */
package com.cn.galrivio.ehealth.actFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.TestServer;
import com.cn.galrivio.ehealth.activity.MainActivity;
import com.cn.galrivio.ehealth.activity.information.InformationListActivity;
import com.cn.galrivio.ehealth.view.PullDownRefreshView;

/** News tab and the news list screen: pages from weixinnews, pull down, no more, network error. */
@RunWith(RobolectricTestRunner.class)
public class NewsTabTest {

    /** The user scrolls the list to its top and pulls it down 350 px. */
    static void pullDown(PullDownRefreshView view, ListView list) {
        // Selecting row 0 and letting the looper run 100 ms puts the list at its top before the
        // drag begins.
        list.setSelection(0);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // Drags from y 50 to y 400 on the refresh view, which is the 350 px of the comment above.
        HomeSupport.drag(view, 50, 400);
    }

    /**
     * Starts the server and builds main. After idling the looper, it reads the fragment and waits
     * until informations holds one page, so callers get a fragment whose first page has arrived.
     */
    static InformationListFragment openNewsTab() {
        TestServer.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.more).performClick();
        ShadowLooper.idleMainLooper();
        InformationListFragment news = (InformationListFragment) main.getSupportFragmentManager().findFragmentByTag("zixun");
        TestServer.waitFor(() -> news.informations.size() == 1, 8000);
        return news;
    }

    @Test
    public void newsTabShowsPagesPullDownLoadsMoreUntilNoMore() throws Exception {
        InformationListFragment news = openNewsTab();
        assertEquals("健康资讯", ((TextView) news.getView().findViewById(R.id.tv_top_title)).getText().toString());
        // Builds the adapter's first view directly, so the banner title and rows can be read
        // without laying out the list.
        View first = news.listView.getAdapter().getView(0, null, news.listView);
        assertEquals("春季养生：多喝水早睡觉", ((TextView) first.findViewById(R.id.tv_banner_title)).getText().toString());
        assertEquals(3, ((ViewGroup) first.findViewById(R.id.ll_list_container)).getChildCount()); // 4 a page: banner + 3 rows

        // 14 news at 4 a page: each pull puts the next page in front, until the server has no more
        for (int pages = 2; pages <= 4; pages++) {
            // The value is copied into a final local because the lambda cannot capture the
            // changing loop variable.
            final int expected = pages;
            pullDown(news.refreshView, news.listView);
            TestServer.waitFor(() -> news.informations.size() == expected, 5000);
            // page counts the loaded pages: 2, 3 and 4 after the three pulls.
            assertEquals(pages, news.page);
        }
        // 14 news at 4 a page is 4 + 4 + 4 + 2, so the page at index 0, the last one loaded, holds
        // 2.
        assertEquals(2, news.informations.get(0).list.size());
        // No toast has shown yet, so the toast awaited next can only come from this fifth pull.
        assertNull(ShadowToast.getTextOfLatestToast());
        pullDown(news.refreshView, news.listView);
        TestServer.waitFor(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals(1, news.refreshView.getChildCount()); // the pull header is gone
        // The pull that finds no more data adds nothing, so there are still four pages.
        assertEquals(4, news.informations.size());
    }

    @Test
    public void networkErrorShowsRefreshFailed() throws Exception {
        InformationListFragment news = openNewsTab();
        // the phone loses its network: every connection goes to a proxy that is not there
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "1");
        // An empty nonProxyHosts sends even local hosts through the proxy, so the local server is
        // unreachable too.
        System.setProperty("http.nonProxyHosts", "");
        try {
            pullDown(news.refreshView, news.listView);
            TestServer.waitFor(() -> "刷新失败".equals(ShadowToast.getTextOfLatestToast()), 8000);
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            System.clearProperty("http.nonProxyHosts");
        }
        // A failed refresh keeps the one page and leaves page at 1.
        assertEquals(1, news.informations.size());
        assertEquals(1, news.page);
    }

    @Test
    public void newsListScreenShowsTheSamePages() throws Exception {
        TestServer.start();
        InformationListActivity screen = Robolectric.buildActivity(InformationListActivity.class).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.listview_information);
        PullDownRefreshView pull = (PullDownRefreshView) screen.findViewById(R.id.xlistview);
        // The screen loads its first page by itself, so the adapter count is polled until that
        // load lands.
        TestServer.waitFor(() -> list.getAdapter().getCount() == 1, 8000);
        assertEquals("健康资讯", ((TextView) screen.findViewById(R.id.ll_title)).getText().toString());
        pullDown(pull, list);
        // One pull takes the count from 1 to 2, the same paging as the tab.
        TestServer.waitFor(() -> list.getAdapter().getCount() == 2, 5000);
        screen.findViewById(R.id.back_txt).performClick();
        // The back text finishes the screen.
        assertTrue(screen.isFinishing());
    }
}
