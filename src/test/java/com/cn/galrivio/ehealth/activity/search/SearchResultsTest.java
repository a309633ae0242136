/*
 * Robolectric tests that drive SearchActivity through the helpers it inherits from Screens,
 * against the doctors held by the running stub server. open starts the screen and waits until both
 * filter lists and the doctor adapter exist. pick and tapRow tap rows of a filter popup, and pick
 * also waits until the doctor list changes. The first test adds five doctors to the server's store
 * so that the list pages, then filters, sorts and opens a doctor; its finally block removes them
 * again so later tests see the store as before.
 */
package com.cn.galrivio.ehealth.activity.search;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.StartActivity;
import com.cn.galrivio.ehealth.activity.doctordetail.DoctorDetailActivity;
import com.cn.galrivio.ehealth.activity.finddoctor.Screens;
import com.cn.galrivio.ehealth.bean.searchbean.DoctorsListDetail;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

import stubserver.ApiServer;
import stubserver.Store;

/** Search results (SearchActivity): filters from the server's lists, paging, opening a doctor. */
public class SearchResultsTest extends Screens {

    static SearchActivity open(Intent intent) {
        SearchActivity results = start(SearchActivity.class, intent);
        // The filter popups list the hospitals and departments loaded here, so tapping a popup row
        // before both lists are filled could hit an empty list.
        waitFor(() -> results.doctorsAdapter != null && results.hospitals.size() > 0 && results.departments.size() > 0);
        return results;
    }

    static List<String> names(SearchActivity results) {
        List<String> names = new ArrayList<>();
        for (DoctorsListDetail doctor : results.doctors) {
            names.add(doctor.getTruename());
        }
        return names;
    }

    /** Taps a row of a filter popup's list and waits for the doctors to reload. */
    static void pick(SearchActivity results, View popup, int list, int row) {
        // A copy is needed because equals compares contents: if the activity updated its own list
        // in place, a reference kept here would always equal it and the wait below would end at
        // once.
        List<DoctorsListDetail> before = new ArrayList<>(results.doctors);
        tapRow(popup, list, row);
        // The wait ends only when the contents differ, so a pick that leaves exactly the same
        // doctors would never end it.
        waitFor(() -> !results.doctors.equals(before));
    }

    static void tapRow(View popup, int list, int row) {
        ListView rows = popup.findViewById(list);
        // The row view comes from the adapter, and row is passed as both position and id, so the
        // item listener sees the same position a real tap would give.
        rows.performItemClick(rows.getAdapter().getView(row, null, rows), row, row);
    }

    static void tapFirstDoctor(SearchActivity results) {
        ListView list = results.refreshList.getRefreshableView();
        // Position getHeaderViewsCount() skips the header rows, so this is the first doctor; no
        // view is passed.
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
    }

    @Test
    public void filtersPagesAndOpensADoctor() {
        login();
        Store store = ApiServer.running().store;
        try {
            // Five more doctors at 市第二人民医院, so that all the doctors fill more than a page.
            for (int i = 1; i <= 5; i++) {
                // deepCopy keeps doctor "1" unchanged while the copy gets id 901 to 905, hospital
                // 5 and an empty schedule.
                JsonObject doctor = store.doctors.get("1").deepCopy();
                doctor.addProperty("id", "90" + i);
                doctor.addProperty("hospital_id", "5");
                doctor.add("schedule", new JsonArray());
                store.doctors.put("90" + i, doctor);
            }
            SearchActivity results = open(new Intent().putExtra("keywords", ""));
            // Ten doctors fill the first page, and Mode.BOTH means a further page can still be
            // pulled from the end.
            assertEquals(10, results.doctors.size());
            assertEquals(Mode.BOTH, results.refreshList.getMode());
            // A finger pulls the list up from its end.
            ListView list = results.refreshList.getRefreshableView();
            // The list must sit at its last row before a pull from the end is recognised; idling
            // the looper lets that scroll settle.
            list.setSelection(list.getCount() - 1);
            ShadowLooper.idleMainLooper();
            int y = results.refreshList.getHeight() - 10;
            // Each pair is an action and a y: down (0) near the bottom, two moves (2) up by 50 and
            // then 400 pixels, and up (1), all at x 10.
            for (int[] e : new int[][] {{0, y}, {2, y - 50}, {2, y - 400}, {1, y - 400}}) {
                results.refreshList.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 10, e[1], 0));
            }
            // The second page brings 3 more, so 13 in all; with no page left the mode drops to
            // PULL_FROM_START.
            waitFor(() -> results.doctors.size() == 13);
            assertEquals(Mode.PULL_FROM_START, results.refreshList.getMode());

            results.findViewById(R.id.radioHospital).performClick();
            pick(results, popup(), R.id.hospital_list, 2);
            assertEquals("市中心医院", text(results.findViewById(R.id.radioHospital)));
            assertEquals(List.of("张伟", "刘芳", "周丽华"), names(results));
            // 外科 opens its sub-departments; 骨科 keeps the hospital.
            results.findViewById(R.id.radioDepartment).performClick();
            View departments = popup();
            // Row 2 of the department list only opens its sub-list and does not reload, so tapRow
            // is used here and not pick.
            tapRow(departments, R.id.hospital_list, 2);
            pick(results, departments, R.id.sub_list, 1);
            assertEquals(List.of("张伟"), names(results));
            results.findViewById(R.id.radioDepartment).performClick();
            // Department row 0 is picked again; the sorted list below shows the hospital's three
            // doctors once more.
            pick(results, popup(), R.id.hospital_list, 0);
            results.findViewById(R.id.radioCategory).performClick();
            List<DoctorsListDetail> before = new ArrayList<>(results.doctors);
            popup().findViewById(R.id.search_price_desc).performClick();
            waitFor(() -> !results.doctors.equals(before));
            assertEquals(List.of("张伟", "周丽华", "刘芳"), names(results));

            tapFirstDoctor(results);
            // After the price sort 张伟 is the first row, and he is opened with doctor_id "3".
            assertEquals("3", next(results, DoctorDetailActivity.class).getStringExtra("doctor_id"));
        } finally {
            // Runs even when an assertion fails, so the five added doctors never stay in the
            // store.
            for (int i = 1; i <= 5; i++) {
                store.doctors.remove("90" + i);
            }
        }
    }

    @Test
    public void fixedHospitalGuestsAndEmptyResults() {
        // From a hospital's page: filtered to it, and its button opens no hospital list.
        SearchActivity results = open(new Intent().putExtra("HOSPITALID", 3).putExtra("HOSPITALNAME", "市妇幼保健院")
                .putExtra("FROMTAG", 5));
        // A fixed HOSPITALID of 3 limits the list to that hospital's two doctors.
        assertEquals(List.of("陈晓东", "孙浩"), names(results));
        results.findViewById(R.id.radioHospital).performClick();
        // The hospital button stays unchecked, showing that no hospital popup opened.
        assertFalse(((RadioButton) results.findViewById(R.id.radioHospital)).isChecked());
        tapFirstDoctor(results);
        // No login is done in this test, so tapping a doctor opens StartActivity with JUMPTAG 1
        // rather than the doctor's page.
        assertEquals(1, next(results, StartActivity.class).getIntExtra("JUMPTAG", 0));

        SearchActivity none = open(new Intent().putExtra("keywords", "没有这个医生"));
        assertEquals(0, none.doctors.size());
        // A keyword that matches nothing gives zero doctors and shows the empty view.
        assertTrue(none.emptyView.isShown());
    }
}
