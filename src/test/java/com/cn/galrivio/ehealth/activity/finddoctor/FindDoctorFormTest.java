/*
 * Drives the find-doctor form and checks the search intent it sends to the doctor list. The form
 * has date rows, a hospital row, a search-type popup and a search button. tapDay turns a calendar
 * date into a touch point on the calendar grid, working from the month the dialog shows, and turns
 * to the next month when the date falls past the grid. pickHospital runs the hospital picker and
 * hands its result back to the form. Dates are given as offsets from today, because the form's
 * window starts two days ahead and runs fourteen days past that.
 */
package com.cn.galrivio.ehealth.activity.finddoctor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.dateBase.DocOfficeDBHelper;
import com.cn.galrivio.ehealth.util.MethodUtil;

/** The find-doctor form (FindDoctorActivity with MainFindDoctorFragment). */
public class FindDoctorFormTest extends Screens {

    static Calendar days(int n) {
        // Today moved by n days. days(2) and days(8) are the form's default start and end.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, n);
        return c;
    }

    static String mmdd(Calendar c) {
        return new SimpleDateFormat("MM月dd日").format(c.getTime());
    }

    /** Taps the day in the calendar dialog that is showing (turning to the next month if needed). */
    static void tapDay(Calendar day) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View grid = dialog.findViewById(R.id.calendar);
        // The header reads year, then month. Splitting on 年 and 月 leaves the year first and the
        // month number second.
        String[] shown = text(dialog.findViewById(R.id.currentMonth)).split("[年月]");
        Calendar first = Calendar.getInstance();
        // clear() drops the time and other fields, so only the first day of the shown month is
        // set.
        first.clear();
        first.set(Integer.parseInt(shown[0]), Integer.parseInt(shown[1]) - 1, 1);
        // Maps Calendar's Sunday=1 to Saturday=7 onto a Monday-first column, then adds the day. A
        // month starting on Monday puts day 1 in cell 1, and a month starting on Sunday puts it in
        // cell 7.
        int index = (first.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1 + day.get(Calendar.DAY_OF_MONTH) - 1;
        if (day.get(Calendar.MONTH) != first.get(Calendar.MONTH)) {
            // A date in the following month comes after every day of the shown one. For a 30-day
            // month with day 1 in cell 3, the 2nd of the next month lands at cell 4 + 30 = 34.
            index += first.getActualMaximum(Calendar.DAY_OF_MONTH);
            // Six rows of seven give cells 0 to 41. A date beyond them turns the dialog a month
            // forward and is placed again.
            if (index >= 42) {
                dialog.findViewById(R.id.nextMonth).performClick();
                tapDay(day);
                return;
            }
        }
        // The grid is 300dp wide and two fifths of the screen tall: a header and six rows. It
        // works out its days while it draws, as on screen before any tap.
        int width = MethodUtil.dip2px(grid.getContext(), 300f), height = grid.getResources().getDisplayMetrics().heightPixels * 2 / 5;
        // h is a seventh of the height, the header is 1.3h × 0.7 = 0.91h, and six rows share the
        // rest. At a height of 700, h is 100, the header 91 and a row 101.5.
        float h = height / 7f, header = (h + 0.3f * h) * 0.7f, row = (height - header) / 6f;
        // Aims at the cell's centre: index 10 is column 3, row 1, so x = 3.5 × width / 7, and at a
        // height of 700, y = 91 + 1.5 × 101.5 = 243.25.
        float x = (index % 7 + 0.5f) * width / 7f, y = header + (index / 7 + 0.5f) * row;
        ShadowLooper.idleMainLooper();
        grid.draw(new Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)));
        // A down and an up at the same point, 10 apart, form a tap, which the grid takes as a day
        // choice.
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        // Running the looper again lets anything the tap posted update the dialog and the form
        // before the checks.
        ShadowLooper.idleMainLooper();
    }

    /** Picks the hospital list's row from the form's hospital row and hands the result back. */
    static void pickHospital(FindDoctorActivity form, int row) {
        form.findViewById(R.id.hospital_row).performClick();
        Intent pick = next(form, HospitalListActivity.class);
        HospitalListActivity picker = start(HospitalListActivity.class, pick);
        ListView hospitals = picker.findViewById(R.id.lst_hospital);
        waitFor(() -> hospitals.getAdapter() != null);
        // When picking for the form, row 0 is the no-limit hospital choice and row 1 is the first
        // real hospital.
        assertEquals("不限医院", text(hospitals.getAdapter().getView(0, null, hospitals).findViewById(R.id.tv_hospital_title)));
        hospitals.getAdapter().getView(row, null, hospitals).performClick();
        assertTrue(picker.isFinishing());
        // Robolectric does not deliver the picker's result, so it is handed to the form here with
        // RESULT_OK.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    @Test
    public void datesHospitalAndOfficeMakeTheSearch() {
        // CHANGEVIEWTAG 1 makes the form send SEARCH_TYPE reserve. With 0, the last test gets
        // registering.
        FindDoctorActivity form = start(FindDoctorActivity.class, new Intent().putExtra("CHANGEVIEWTAG", 1));
        TextView start = form.findViewById(R.id.start_date_text), end = form.findViewById(R.id.end_date_text);
        assertEquals(mmdd(days(2)), text(start));
        assertEquals(mmdd(days(8)), text(end));
        form.findViewById(R.id.start_date_row).performClick();
        tapDay(days(3));
        // An accepted date closes the calendar.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(mmdd(days(3)), text(start));
        form.findViewById(R.id.end_date_row).performClick();
        tapDay(days(5));
        assertEquals(mmdd(days(5)), text(end));

        pickHospital(form, 1);
        assertEquals("市第一人民医院", text(form.findViewById(R.id.hospital_text)));

        // Offices come from getDepartment and are kept in the local database.
        form.findViewById(R.id.search_type_row).performClick();
        popup().findViewById(R.id.search_type_option_office).performClick();
        // Office entries carry four leading spaces, as the popup lists them. The wait covers the
        // getDepartment request.
        waitFor(() -> withText(popup(), "    心血管内科") != null);
        withText(popup(), "    心血管内科").performClick();
        assertEquals("心血管内科", new DocOfficeDBHelper(form).getAllOffices().get(0).son.get(0).title);
        assertEquals("心血管内科", text(form.findViewById(R.id.search_input)));
        form.findViewById(R.id.search_button).performClick();

        Intent search = next(form, DoctorListActivity.class);
        assertEquals("2", search.getStringExtra("OPTION"));
        // Choosing an office sends OPTION 2 with CONTENT "11", not the office title shown in the
        // input.
        assertEquals("11", search.getStringExtra("CONTENT"));
        assertEquals("1", search.getStringExtra("HOSPITAL_ID"));
        assertEquals("reserve", search.getStringExtra("SEARCH_TYPE"));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(days(3).getTime()), search.getStringExtra("TIME_START"));
        DoctorListActivity list = start(DoctorListActivity.class, search);
        waitFor(() -> list.doctors.size() > 0);
        assertEquals(1, list.doctors.size());
        assertEquals("王建国", list.doctors.get(0).truename);
    }

    @Test
    public void calendarKeepsItsWindowAndTheRangeStaysOrdered() {
        FindDoctorActivity form = start(FindDoctorActivity.class, new Intent().putExtra("CHANGEVIEWTAG", 0));
        TextView start = form.findViewById(R.id.start_date_text), end = form.findViewById(R.id.end_date_text);
        // Before the base date (today + 2), or 14 days past it: refused with a toast.
        form.findViewById(R.id.start_date_row).performClick();
        // Today falls before the base date, so the dialog stays open, the start keeps its default
        // and a toast explains why.
        tapDay(days(0));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(mmdd(days(2)), text(start));
        assertNotNull(toast());
        // days(16) is 14 days past the base date, and the refusal toast names 14.
        tapDay(days(16));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(toast(), toast().contains("14"));
        // A start after the end pulls the end along; the end refuses a day before the start.
        tapDay(days(10));
        // Day 10 passes the end at day 8, so both rows now show day 10.
        assertEquals(mmdd(days(10)), text(start));
        assertEquals(mmdd(days(10)), text(end));
        form.findViewById(R.id.end_date_row).performClick();
        // Day 9 is before the start, so the end refuses it and the dialog stays open.
        tapDay(days(9));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(mmdd(days(10)), text(end));
    }

    @Test
    public void searchWaitsForTextAndUnlimitedHospitalSendsNone() {
        FindDoctorActivity form = start(FindDoctorActivity.class, new Intent().putExtra("CHANGEVIEWTAG", 0));
        TextView input = form.findViewById(R.id.search_input);
        input.setText("   ");
        form.findViewById(R.id.search_button).performClick();
        // Text made only of spaces starts no search.
        assertNull(shadowOf(form).getNextStartedActivity());
        input.setText("王");
        pickHospital(form, 0);
        // The no-limit row leaves the hospital text empty and sends no HOSPITAL_ID.
        assertEquals("", text(form.findViewById(R.id.hospital_text)));
        form.findViewById(R.id.search_button).performClick();
        Intent search = next(form, DoctorListActivity.class);
        // Typed text is sent with OPTION 1.
        assertEquals("1", search.getStringExtra("OPTION"));
        assertEquals("王", search.getStringExtra("CONTENT"));
        assertNull(search.getStringExtra("HOSPITAL_ID"));
        assertEquals("registering", search.getStringExtra("SEARCH_TYPE"));
    }
}
