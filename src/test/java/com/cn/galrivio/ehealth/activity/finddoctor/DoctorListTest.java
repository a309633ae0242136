/*
 * Checks the doctor results list, opened with the extras the find-doctor form sends, against the
 * test server. search builds those extras for a keyword. tapRow clicks a view inside a fresh row
 * from the list's adapter. Tests wait on the list's doctors field as pages arrive. More results
 * load when the list's own scroll listener is called. Following calls the server and flips the
 * row's attention field. Guests are sent to the start screen instead.
 */
package com.cn.galrivio.ehealth.activity.finddoctor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import android.content.Intent;
import android.widget.AbsListView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.StartActivity;
import com.cn.galrivio.ehealth.activity.doctordetail.DoctorDetailActivity;
import com.cn.galrivio.ehealth.bean.Doctor;
import com.cn.galrivio.ehealth.bean.Member;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.SPUtil;

import stubserver.ApiServer;

/** The doctor results of the find-doctor form (DoctorListActivity, getDoctor). */
public class DoctorListTest extends Screens {

    /** The extras MainFindDoctorFragment.startSearch sends for a keyword over the default dates. */
    static DoctorListActivity search(String keyword) {
        // Dates go as yyyy-MM-dd, today plus 2 and plus 8, the same span the form uses by default.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        return start(DoctorListActivity.class, new Intent().putExtra("OPTION", "3").putExtra("CONTENT", keyword)
                .putExtra("TIME_START", day.format(FindDoctorFormTest.days(2).getTime()))
                .putExtra("TIME_END", day.format(FindDoctorFormTest.days(8).getTime()))
                .putExtra("HOSPITAL_ID", (String) null).putExtra("SEARCH_TYPE", "reserve"));
    }

    static void tapRow(DoctorListActivity list, int row, int view) {
        // getView with no convertView builds a row bound to that doctor, so the click reaches that
        // row's listener in the adapter.
        list.adapter.getView(row, null, list.listView).findViewById(view).performClick();
    }

    @Test
    public void pagesLoadMoreFollowAndOpen() throws Exception {
        Member member = login();
        DoctorListActivity list = search("院");
        // The first page holds five doctors and says that more exist.
        waitFor(() -> list.doctors.size() == 5);
        assertTrue(list.moreView.isHasNextPage());
        // The user scrolls to the end and lets go.
        Field field = AbsListView.class.getDeclaredField("mOnScrollListener");
        // Robolectric does not scroll, so the list's registered scroll listener is read from
        // AbsListView's private field and called directly.
        field.setAccessible(true);
        AbsListView.OnScrollListener scroll = (AbsListView.OnScrollListener) field.get(list.listView);
        // A first visible row of 0, with the visible and total counts both equal to the row count,
        // means the last row is on screen. The idle state that follows asks for the next page.
        scroll.onScroll(list.listView, 0, list.listView.getCount(), list.listView.getCount());
        scroll.onScrollStateChanged(list.listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitFor(() -> list.doctors.size() == 8);
        Set<String> ids = new HashSet<>();
        for (Doctor doctor : list.doctors) {
            ids.add(doctor.id);
        }
        // Eight distinct ids show that the second page added three doctors and repeated none.
        assertEquals(8, ids.size());
        assertFalse(list.moreView.isHasNextPage());
        assertTrue(text(list.topInfoView).contains("8"));

        Doctor first = list.doctors.get(0);
        tapRow(list, 0, R.id.attention);
        waitFor(() -> first.attention == 1);
        assertEquals("已关注" + first.truename, toast());
        // The store's follows list now holds the doctor's id in quotes, so a longer id cannot
        // match by accident.
        assertTrue(ApiServer.running().store.members.get(member.member_id).get("follows").toString().contains("\"" + first.id + "\""));
        tapRow(list, 0, R.id.attention);
        waitFor(() -> first.attention == 0);
        assertEquals("已取消关注" + first.truename, toast());

        tapRow(list, 1, R.id.rl_doctor_container);
        ShadowActivity.IntentForResult open = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(DoctorDetailActivity.class.getName(), open.intent.getComponent().getClassName());
        assertEquals(list.doctors.get(1).id, open.intent.getStringExtra("doctor_id"));
        assertEquals(10012, open.requestCode);
    }

    @Test
    public void guestsGoToLoginAndARefusedFollowIsShown() {
        DoctorListActivity list = search("王建国");
        waitFor(() -> list.doctors.size() == 1);
        tapRow(list, 0, R.id.attention);
        // A guest's follow tap or row tap starts the start screen with JUMPTAG 1.
        assertEquals(1, next(list, StartActivity.class).getIntExtra("JUMPTAG", 0));
        tapRow(list, 0, R.id.rl_doctor_container);
        assertEquals(1, next(list, StartActivity.class).getIntExtra("JUMPTAG", 0));

        // A member the server does not know: the refusal's text is shown and the row stays.
        Member stranger = new Member();
        stranger.member_id = "999999";
        // The server does not know this member id, and saveLogin(1) marks it as logged in, so the
        // follow request is sent and refused.
        EHealthApplication.getInstance().setMember(stranger);
        SPUtil.saveLogin(1);
        tapRow(list, 0, R.id.attention);
        waitFor(() -> "请先登录".equals(toast()));
        // A refused follow leaves attention at 0.
        assertEquals(0, list.doctors.get(0).attention);
    }

    @Test
    public void nothingFoundShowsTheHelpFooter() {
        DoctorListActivity list = search("没有这个医生");
        // When the search finds nothing, the list adds the help footer. The test waits for the
        // footer rather than for a size.
        waitFor(() -> list.footerView != null);
        assertEquals(0, list.doctors.size());
        assertFalse(list.moreView.isHasNextPage());
        assertTrue(text(list.topInfoView).contains("0"));
        list.footerView.performClick();
        assertTrue(list.isFinishing());
    }
}
