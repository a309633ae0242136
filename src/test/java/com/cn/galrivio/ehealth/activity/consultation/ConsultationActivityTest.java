/*
 * Robolectric test of the follow-up consultation screen opened with no extras. It refuses to
 * submit without a case, takes a case from the case list in choice mode, takes a hospital and a
 * department from wheel dialogs, and then starts the order confirmation with the chosen ids and
 * the fee. Expected ids and titles are read from the same test server through
 * OrderTestSupport.get, not written into the test. The turn helper sets a wheel's current item
 * directly rather than simulating a fling.
 */
package com.cn.galrivio.ehealth.activity.consultation;

import static com.cn.galrivio.ehealth.activity.pay.OrderTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.*;

import android.app.Dialog;
import android.content.Intent;
import android.widget.*;

import com.cn.galrivio.ehealth.*;
import com.cn.galrivio.ehealth.activity.caselist.MyCaseActivity;
import com.cn.galrivio.ehealth.activity.coupon.OrderCreateActivity;
import com.cn.galrivio.ehealth.bean.Member;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.yunmall.ymsdk.widget.wheel.WheelView;

/** The follow-up consultation screen, as the home screen and the services screen open it (no extras). */
@RunWith(RobolectricTestRunner.class)
public class ConsultationActivityTest {

    /** Turns the wheel to the given row (as a fling ending there does). */
    static void turn(Dialog d, int wheel, int row) {
        ((WheelView) d.findViewById(wheel)).setCurrentItem(row);
    }

    /**
     * The test walks the whole screen once, with a refused submit first and then each choice in
     * the order the page offers them.
     */
    @Test
    public void choosesACaseHospitalAndDepartmentThenOpensTheOrderConfirmation() throws Exception {
        Member m = login("0");
        // Creates a patient case for the member on the server; its id is what the order intent
        // must carry at the end.
        String caseId = get("eyisheng/thirdphase/savepatientsinfo?id=&member_id=" + m.member_id + "&name=" + enc("李华")).getString("id");
        ConsultationActivity a = Robolectric.buildActivity(ConsultationActivity.class).setup().get();
        // Waits for the fee, more than one hospital name and the department names, since the
        // dialogs opened below read these lists.
        TestServer.waitFor(() -> "￥ 30.00".equals(a.amountText.getText().toString()) && a.hospitalNames.size() > 1
                && a.departmentNames != null, 10000);
        // Submitting with no case chosen shows a prompt to choose one and starts nothing.
        a.findViewById(R.id.submit_button).performClick();
        assertEquals("请选择病例", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        // The case comes from the case list opened in choice mode.
        a.findViewById(R.id.case_name_layout).performClick();
        // The case row starts the case list for a result, tagged so that list runs in choice mode.
        IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals("choice_case", pick.intent.getStringExtra("CASE_TAG"));
        // The case list is built from the very intent the screen started, so it runs in choice
        // mode.
        MyCaseActivity cases = Robolectric.buildActivity(MyCaseActivity.class, pick.intent).setup().get();
        ListView list = ((PullToRefreshListView) cases.findViewById(R.id.caseListView)).getRefreshableView();
        // Waits for at least one data row past the pull-to-refresh header views.
        TestServer.waitFor(() -> list.getAdapter() != null && list.getCount() > list.getHeaderViewsCount(), 10000);
        // Position getHeaderViewsCount() is the first data row, which holds the only case.
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        // Hands the case list's result code and intent back to the consultation screen as if that
        // list had finished.
        shadowOf(a).receiveResult(pick.intent, shadowOf(cases).getResultCode(), shadowOf(cases).getResultIntent());
        assertEquals("李华", ((TextView) a.findViewById(R.id.case_name_editText)).getText().toString());

        a.findViewById(R.id.select_hospital_layout).performClick();
        // Row 1 of this wheel is checked below against element 0 of the server's hospital list, so
        // the wheel's rows run one ahead of the hospitals.
        turn(ShadowDialog.getLatestDialog(), R.id.three_wheel, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.three_confirm).performClick();
        a.findViewById(R.id.select_department_layout).performClick();
        Dialog departments = ShadowDialog.getLatestDialog();
        // Left row 1 and right row 1 are expected to give the second child of the first department
        // in the server list, as the department check below shows.
        turn(departments, R.id.address_left_pickview, 1);
        turn(departments, R.id.address_right_pickview, 1);
        // Clicking the right-hand layout confirms the department choice.
        departments.findViewById(R.id.address_right_layout).performClick();
        JSONObject hospital = get("eyisheng/thirdphase/hospitallist").getJSONArray("hospitalList").getJSONObject(0);
        JSONObject dept = get("eyisheng/patientapi/getdepartment").getJSONArray("departmentList").getJSONObject(0)
                .getJSONArray("son").getJSONObject(1);
        assertEquals(hospital.getString("title"), a.hospitalNameText.getText().toString());
        assertEquals(dept.getString("title"), a.departmentNameText.getText().toString());

        a.findViewById(R.id.submit_button).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderCreateActivity.class.getName(), next.getComponent().getClassName());
        // The order intent carries the case id, hospital id, department id, fee and inquiry type
        // under the keys the order screen reads.
        assertEquals(caseId, next.getStringExtra("CASEID"));
        assertEquals(hospital.getString("hospital_id"), next.getStringExtra("HOSPITALID"));
        assertEquals(dept.getString("id"), next.getStringExtra("DEPATMENTID"));
        assertEquals("30.00", next.getStringExtra("AMOUNT"));
        assertEquals(2, next.getIntExtra("INQUIRY", 0));
    }
}
