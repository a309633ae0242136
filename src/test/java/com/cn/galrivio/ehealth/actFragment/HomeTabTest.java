/*
 * Exercises the home tab of MainActivity against the local API server that TestServer starts. Each
 * test builds MainActivity with Robolectric and waits in openHome until the fragment tagged "all"
 * has loaded its data from the server. It then taps banner pages, doctor cards or shortcut views
 * and checks, through next, the intent the shadow activity recorded. Tests that need a member
 * first call HomeSupport.loginNew, which registers a fresh mobile number; guest tests only start
 * the server. Doctor card expectations are fetched from the same server endpoint, so they follow
 * whatever the server returns.
 */
package com.cn.galrivio.ehealth.actFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.TestServer;
import com.cn.galrivio.ehealth.activity.MainActivity;
import com.cn.galrivio.ehealth.activity.StartActivity;
import com.cn.galrivio.ehealth.activity.caselist.MyCaseActivity;
import com.cn.galrivio.ehealth.activity.consultation.ConsultationActivity;
import com.cn.galrivio.ehealth.activity.doctordetail.DoctorDetailActivity;
import com.cn.galrivio.ehealth.activity.finddoctor.HospitalListActivity;
import com.cn.galrivio.ehealth.activity.information.ADInformationDetailActivity;
import com.cn.galrivio.ehealth.activity.information.DoctorWebViewActivity;
import com.cn.galrivio.ehealth.activity.intelligence.GuideDiagnoseActivity;
import com.cn.galrivio.ehealth.activity.message.MessageListActivity;
import com.cn.galrivio.ehealth.activity.search.DoctorSearchActivity;
import com.cn.galrivio.ehealth.activity.search.SearchActivity;
import com.cn.galrivio.ehealth.bean.Member;

/** Home tab: banner, doctor cards, unread dot and the shortcuts. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    /**
     * The fragment is found by its tag, not through the pager. Its doctor adapter and menuTitles
     * are filled only after server answers arrive. waitFor idles the main looper until both are
     * set and fails the test after 8 s.
     */
    static MainAllFragment openHome(MainActivity main) {
        MainAllFragment home = (MainAllFragment) main.getSupportFragmentManager().findFragmentByTag("all");
        TestServer.waitFor(() -> home.doctorList.getAdapter() != null && home.menuTitles != null, 8000);
        return home;
    }

    /**
     * Takes the next start intent recorded by the shadow activity and removes it from the queue,
     * so calls must follow the taps in the same order. The target is compared by class name
     * string.
     */
    static Intent next(MainActivity main, Class<?> screen) {
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void homeShowsBannerDoctorCardsAndUnreadDot() throws Exception {
        HomeSupport.loginNew(); // a new member has two unread welcome messages
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainAllFragment home = openHome(main);
        ViewPager banner = (ViewPager) home.bannerPager.findViewById(R.id.banner_viewpager);
        assertEquals(3 + 2, banner.getAdapter().getCount()); // 3 adverts and the two wrap-around copies
        assertTrue(home.menuTitles[0].endsWith("/uploads/advert/1.png"));

        // The expected cards come straight from the endpoint the home list uses, page 1 with show
        // 1. The counts and the first card's fields therefore match the server data, not fixed
        // values.
        JSONArray shown = HomeSupport.call("eyisheng/thirdphase/doctorlist", "page", "1", "show", "1").getJSONArray("data");
        ListView cards = home.doctorList;
        assertEquals(shown.length(), cards.getAdapter().getCount());
        // Passing a null convertView makes the adapter inflate and bind a fresh card. This lets
        // the test read card text without laying out or scrolling the ListView.
        View card = cards.getAdapter().getView(0, null, cards);
        assertEquals(shown.getJSONObject(0).getString("truename"), text(card, R.id.doctor_name_text));
        // The card shows each server field after a fixed label prefix, so the label is prepended
        // to the expected value.
        assertEquals("擅长：" + shown.getJSONObject(0).getString("skilled"), text(card, R.id.doctor_skilled_text));
        assertEquals("最快可约：" + shown.getJSONObject(0).getString("schedule"), text(card, R.id.main_all_schedule_text));
        assertEquals(View.GONE, card.findViewById(R.id.doctor_register_amount_text).getVisibility());
        // The dot is polled rather than asserted at once, since it can turn visible only after the
        // unread count has loaded.
        TestServer.waitFor(() -> home.loginHint.getVisibility() == View.VISIBLE, 5000);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Taps the banner page at pager position (1..n are the adverts in order). */
    static void tapBanner(MainAllFragment home, int position) {
        // Because the adapter count is 3 + 2, positions 0 and 4 are the wrap-around copies and
        // 1..3 are the adverts.
        ViewPager pager = (ViewPager) home.bannerPager.findViewById(R.id.banner_viewpager);
        // A jump without smooth scrolling, followed by 100 ms of idle time, lets the pager settle
        // at the page offset.
        pager.setCurrentItem(position, false);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // The pager's child order need not follow adapter positions. The shown page is therefore
        // found by geometry, as the child whose left edge equals the pager's current scrollX.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).performClick();
                return;
            }
        }
        // Reached when no child sits at that offset, for example for a position the adapter does
        // not have.
        throw new AssertionError("no page shown at " + position);
    }

    @Test
    public void bannerTapOpensArticleOrLinkElseToast() throws Exception {
        // The member is kept because its login_token must appear in the link page's URL.
        Member member = HomeSupport.loginNew();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainAllFragment home = openHome(main);

        tapBanner(home, 1); // adtype 1: the article
        // The article screen is built from the recorded intent, so its extras drive what it loads.
        // The title and content checks then confirm the first advert's article arrived.
        ADInformationDetailActivity article = Robolectric.buildActivity(ADInformationDetailActivity.class,
                next(main, ADInformationDetailActivity.class)).setup().get();
        assertEquals("家庭医生签约服务上线", text(article.getWindow().getDecorView(), R.id.tv_ad_title));
        assertTrue(text(article.getWindow().getDecorView(), R.id.tv_content).startsWith("即日起可在线签约家庭医生"));

        tapBanner(home, 2); // adtype 2: the link, with the member's token
        Intent link = next(main, DoctorWebViewActivity.class);
        // The link page reads web_tag 1 and ad_url from the intent. The checks below show it
        // appends "?login_token=" plus the member's token before loading.
        assertEquals(1, link.getIntExtra("web_tag", 0));
        DoctorWebViewActivity web = Robolectric.buildActivity(DoctorWebViewActivity.class, link).setup().get();
        String url = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
        assertEquals(link.getStringExtra("ad_url") + "?login_token=" + member.login_token, url);

        tapBanner(home, 3); // any other adtype
        // A banner with another adtype starts no activity and only shows a toast.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("跳转页面已失效", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void linkPageCarriesTheGuestTokenAndNeedsItsTag() throws Exception {
        // No loginNew here, so the home tab runs as a guest.
        TestServer.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapBanner(openHome(main), 2);
        Intent link = next(main, DoctorWebViewActivity.class);
        DoctorWebViewActivity web = Robolectric.buildActivity(DoctorWebViewActivity.class, link).setup().get();
        assertEquals(link.getStringExtra("ad_url") + "?login_token=YOUR_GUEST_LOGIN_TOKEN",
                shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        // An intent without ad_url or web_tag makes the link page show its failure toast instead
        // of loading anything.
        Robolectric.buildActivity(DoctorWebViewActivity.class, new Intent()).setup();
        assertEquals("获取信息失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void doctorCardOpensDoctorForMemberAndLoginForGuest() throws Exception {
        TestServer.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainAllFragment home = openHome(main);
        assertEquals(View.VISIBLE, home.loginHint.getVisibility()); // a guest sees the dot
        ListView cards = home.doctorList;
        // Card position 1 is tapped while no one is logged in, so the click leads to
        // StartActivity.
        cards.performItemClick(cards.getAdapter().getView(1, null, cards), 1, 0);
        next(main, StartActivity.class);

        // Logging in happens while the same activity and list stay up. The second tap on the same
        // card opens the doctor detail, so login state is read at click time.
        HomeSupport.loginNew();
        cards.performItemClick(cards.getAdapter().getView(1, null, cards), 1, 0);
        // The expected doctor_id comes from the adapter item at the tapped position.
        String id = ((com.cn.galrivio.ehealth.bean.searchbean.DoctorsListDetail) cards.getAdapter().getItem(1)).getId();
        assertEquals(id, next(main, DoctorDetailActivity.class).getStringExtra("doctor_id"));
    }

    /**
     * Each view id is paired with the screen its click starts. Several ids name something other
     * than the screen they open; for example, main_loading opens the message list and search_ll
     * the hospital list. The title and the right icon both open doctor search, with search_type 0
     * and 1.
     */
    @Test
    public void shortcutsOpenTheirScreens() throws Exception {
        TestServer.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = openHome(main).getView();
        home.findViewById(R.id.tv_main_title).performClick();
        assertEquals(0, next(main, DoctorSearchActivity.class).getIntExtra("search_type", -1));
        home.findViewById(R.id.iv_right).performClick();
        assertEquals(1, next(main, DoctorSearchActivity.class).getIntExtra("search_type", -1));
        home.findViewById(R.id.main_loading).performClick();
        next(main, MessageListActivity.class);
        home.findViewById(R.id.nearby_hospital_ll).performClick();
        assertEquals(0, next(main, SearchActivity.class).getIntExtra("CHANGEVIEWTAG", -1));
        home.findViewById(R.id.information_ll).performClick();
        next(main, MyCaseActivity.class);
        home.findViewById(R.id.my_appointment_ll).performClick();
        next(main, ConsultationActivity.class);
        home.findViewById(R.id.service_ll).performClick();
        next(main, GuideDiagnoseActivity.class);
        home.findViewById(R.id.main_message_badge).performClick();
        assertEquals(0, next(main, SearchActivity.class).getIntExtra("CHANGEVIEWTAG", -1));
        home.findViewById(R.id.search_ll).performClick();
        next(main, HospitalListActivity.class);
    }
}
