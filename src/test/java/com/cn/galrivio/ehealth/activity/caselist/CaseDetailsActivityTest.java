/*
 * Tests CaseDetailsActivity, the page that shows one case, together with the editors it opens for
 * results. Cases and courses are created on the test server through CaseTestSupport. Three helpers
 * copy how the system runs these screens: edit and sheet click a page control and start the
 * activity it asked for, using the page's own intent. save clicks the editor's save button, passes
 * its result code and intent back to the page, and waits for the page to reload. The `asked` field
 * carries the request from one helper to save, so edit or sheet has to run before save. Other
 * tests check field rules and server refusals.
 */
package com.cn.galrivio.ehealth.activity.caselist;

import static com.cn.galrivio.ehealth.activity.caselist.CaseTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.yunmall.ymsdk.widget.wheel.WheelView;

import java.io.File;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** The case page, its "add to case" sheet with a camera photo, and the four editors. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaseDetailsActivityTest {

    /**
     * Waits until casesDetails is set, which happens once the page has loaded the case from the
     * server.
     */
    static CaseDetailsActivity page(String caseId) {
        CaseDetailsActivity page = start(CaseDetailsActivity.class, new Intent().putExtra("CASEID", caseId));
        waitUntil(() -> page.casesDetails != null);
        return page;
    }

    /**
     * The most recent start-for-result request of the page. save hands its intent back, so it must
     * hold the request that opened the editor being saved.
     */
    IntentForResult asked;

    /** Clicks a row of the page and starts the editor it asks for, with the page's extras. */
    <T extends Activity> T edit(CaseDetailsActivity page, int row, Class<T> type) {
        page.findViewById(row).performClick();
        asked = shadowOf(page).getNextStartedActivityForResult();
        return start(type, asked.intent);
    }

    /** Picks a row of the page's "add to case" sheet and starts the course editor it asks for. */
    CourseDiseaseActivity sheet(CaseDetailsActivity page, int row) {
        page.findViewById(R.id.add_picture_icon).performClick();
        ShadowDialog.getLatestDialog().findViewById(row).performClick();
        asked = shadowOf(page).getNextStartedActivityForResult();
        return start(CourseDiseaseActivity.class, asked.intent);
    }

    /** Saves in the editor, hands its result to the page and lets the page reload. */
    void save(CaseDetailsActivity page, Activity editor, int saveButton) {
        editor.findViewById(saveButton).performClick();
        waitUntil(editor::isFinishing);
        // Clears the old data first, so the wait below sees the reload that the result causes and
        // not the data already loaded.
        page.casesDetails = null;
        shadowOf(page).receiveResult(asked.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        // Runs 2 s of main-looper time, so that posted and delayed work from the result handling
        // takes place.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        waitUntil(() -> page.casesDetails != null);
    }

    @Test
    public void pageShowsTheCaseAndTheSheetAddsACameraPhoto() throws Exception {
        login("张三");
        // tempSelectBitmap is static and outlives a test, so pictures picked earlier would
        // otherwise show up in the new photo.
        com.cn.galrivio.ehealth.activity.picturemultiple.Bimp.tempSelectBitmap.clear();
        String caseId = newCase("张三");
        // Sixty repeats of the sentence make a text long enough that the row has to fold it.
        String report = new String(new char[60]).replace("\0", "双肺纹理清晰，");
        // A course of type 6 with one image file (file type 1). Its row below is expected to show
        // the type label 影像.
        course(caseId, 6, report, 1, png("xray.png", Color.BLUE));
        CaseDetailsActivity page = page(caseId);
        assertEquals("张三 男 35", page.patientInfoText.getText().toString());
        assertEquals("2024-03-05就诊", page.dateText.getText().toString());
        ShadowLooper.idleMainLooper();
        View row = page.caseListView.getChildAt(0);
        assertEquals("影像", ((TextView) row.findViewById(R.id.tv_case_type)).getText().toString());
        TextView content = row.findViewById(R.id.tv_content);
        assertEquals(report, content.getText().toString());
        // A folded row shows at most 3 lines, and clicking ll_ellipsize raises that limit.
        assertEquals(3, content.getMaxLines()); // folded, with the arrow to unfold it
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_ellipsize).getVisibility());
        row.findViewById(R.id.ll_ellipsize).performClick();
        assertTrue(content.getMaxLines() > 3);
        // "add to case" sheet: 文字记录 cancelled leaves the page on its case, whatever case was saved last
        EHealthApplication.caseId = "1";
        CourseDiseaseActivity cancelled = sheet(page, R.id.birth_choice);
        cancelled.findViewById(R.id.cancel_bt).performClick();
        shadowOf(page).receiveResult(asked.intent, shadowOf(cancelled).getResultCode(), null);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(caseId, page.caseId);
        // 拍照 opens the course editor, which opens the camera at once
        CourseDiseaseActivity course = sheet(page, R.id.man_choice);
        ShadowLooper.idleMainLooper();
        IntentForResult shot = shadowOf(course).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        // Writes a red PNG to the path the camera intent passed as EXTRA_OUTPUT, as a camera
        // would, before answering RESULT_OK.
        png(new File(((Uri) shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), Color.RED);
        shadowOf(course).receiveResult(shot.intent, Activity.RESULT_OK, null);
        // The editor adds the photo after the result arrives, so the test waits for fileBeans to
        // reach 1.
        waitUntil(() -> course.fileBeans.size() == 1);
        assertEquals(2, course.imageAdapter.getCount()); // the photo and the add cell
        save(page, course, R.id.btn_save);
        // The page now lists two courses. On the server the new one is entry 1, with its one
        // photo.
        assertEquals(2, page.caseDetailsAdapter.getCount());
        assertEquals(1, details(caseId).getDiseasecourse().get(1).getRecord_file().size());
    }

    @Test
    public void eachEditorSavesToTheServerAndThePageShowsIt() throws Exception {
        login("张三");
        String caseId = newCase("张三");
        CaseDetailsActivity page = page(caseId);

        CaseTiTleActivity title = edit(page, R.id.exam_select_layout, CaseTiTleActivity.class);
        // The leading and trailing blanks are removed on save: the page shows the title without
        // them.
        title.titleEdit.setText("  高血压随访 ");
        save(page, title, R.id.return_layout);
        assertEquals("高血压随访", page.titleText.getText().toString());

        PatientInformationActivity patient = edit(page, R.id.medicine_select_layout, PatientInformationActivity.class);
        // The department lists come from the server, so the wheels are used only after they have
        // loaded.
        waitUntil(() -> patient.subDepartmentIds != null);
        // Removes the names and ids under department 2. Scrolling onto it and back checks that the
        // wheels cope with a department that has no sub-departments.
        patient.subDepartmentNames[2] = patient.subDepartmentIds[2] = null; // a department without sub-departments
        patient.findViewById(R.id.case_patient_DepartMentT).performClick();
        android.app.Dialog wheels = ShadowDialog.getLatestDialog();
        WheelView departments = wheels.findViewById(R.id.case_department_name_wheel);
        WheelView subs = wheels.findViewById(R.id.case_sub_department_name_wheel);
        departments.setCurrentItem(1);
        subs.setCurrentItem(1);
        departments.setCurrentItem(2); // onto it and back
        departments.setCurrentItem(1);
        subs.setCurrentItem(1);
        // Keeps the name under the final wheel positions (department 1, sub 1) to compare with
        // what the page shows after the save.
        String department = patient.subDepartmentNames[1][1];
        wheels.findViewById(R.id.sttest_departmentL_ok).performClick();
        patient.findViewById(R.id.case_patientInfoT_Birthday).performClick();
        android.app.Dialog born = ShadowDialog.getLatestDialog();
        int year = Calendar.getInstance().get(Calendar.YEAR);
        ((WheelView) born.findViewById(R.id.year)).setCurrentItem(year - 40 - 1900);
        ((WheelView) born.findViewById(R.id.month)).setCurrentItem(0);
        born.findViewById(R.id.date_confirm).performClick();
        assertEquals((year - 40) + "-01-" + String.format("%02d", Calendar.getInstance().get(Calendar.DATE)),
                patient.birthdayView.getText().toString());
        assertEquals("40", patient.ageEdit.getText().toString());
        ((EditText) patient.findViewById(R.id.case_patienInfoE_Name)).setText("张小三");
        patient.findViewById(R.id.case_patientInfoR_FeMale).performClick();
        save(page, patient, R.id.case_patient_OKBtn);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("张小三 女 40", page.patientInfoText.getText().toString());
        // After the save, the page shows the chosen sub-department name in ageText.
        assertEquals(department, page.ageText.getText().toString());

        DiagnoseActivity diagnose = edit(page, R.id.symptom_select_layout, DiagnoseActivity.class);
        // Typing "高血压 糖尿病 " gives two entries. Entry 1 is then changed through its adapter row, so
        // the page shows both entries joined by a comma.
        for (char c : "高血压 糖尿病 ".toCharArray()) { // typed a key at a time; a blank ends an entry
            diagnose.inputEditText.append(String.valueOf(c));
        }
        ((EditText) diagnose.adapter.getView(1, null, null).findViewById(R.id.patientEditText)).setText("2型糖尿病");
        save(page, diagnose, R.id.saveText);
        assertEquals("高血压,2型糖尿病", page.diagnoseText.getText().toString());

        IllConditionActivity ill = edit(page, R.id.course_select_layout, IllConditionActivity.class);
        ill.inputEditText.setText("头痛三天");
        save(page, ill, R.id.saveText);
        assertEquals("头痛三天", page.courseText.getText().toString());
    }

    @Test
    public void patientFormChecksItsFieldsAndShowsAServerRefusal() throws Exception {
        login("张三");
        // The form is opened with TYPE 2, and the static record_type is set to 2 to match.
        EHealthApplication.record_type = 2;
        PatientInformationActivity form = start(PatientInformationActivity.class,
                new Intent().putExtra("CASEID", "999999").putExtra("TYPE", 2));
        int[] fields = { R.id.case_patienInfoE_Name, R.id.case_patientInfoE_Age, R.id.case_patientInfoE_Phone,
                R.id.case_patientInfoE_IDCard };
        // Each row gives the name, age, phone and ID card, then the toast expected. The checks
        // come in this order: empty name, age 128, an age with non-digits, empty phone, a 7-digit
        // phone, a 17-character ID card. The last row is valid, so it reaches the server, which
        // refuses case 999999.
        String[][] steps = {
                { "", "", "", "", "联系人不能为空" },
                { "李四", "128", "13900000000", "", "请输入正确的年龄" },
                { "李四", "35岁", "13900000000", "", "请输入正确的年龄" },
                { "李四", "30", "", "", "手机号不能为空" },
                { "李四", "30", "1390000", "", "手机号不正确" },
                { "李四", "30", "13900000000", "11010119900101123", form.getString(R.string.enter_id_card_error) },
                { "李四", "30", "13900000000", "110101199001011234", "病历不存在" } };
        for (String[] s : steps) {
            for (int i = 0; i < 4; i++) {
                ((EditText) form.findViewById(fields[i])).setText(s[i]);
            }
            form.findViewById(R.id.case_patient_OKBtn).performClick();
            // The last toast comes from a server reply, so the test waits instead of checking at
            // once.
            waitUntil(() -> s[4].equals(ShadowToast.getTextOfLatestToast()));
        }
        assertFalse(form.isFinishing());
    }

    @Test
    public void editorsRefuseEmptyTextAndKeepTheScreenOnARefusal() throws Exception {
        login("张三");
        Intent unknown = new Intent().putExtra("CASEID", "999999");
        start(CaseDetailsActivity.class, new Intent(unknown));
        waitUntil(() -> "病历不存在".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the loading overlay has been closed and the page holds no case.
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the loading overlay
        DiagnoseActivity diagnose = start(DiagnoseActivity.class, new Intent(unknown));
        diagnose.findViewById(R.id.saveText).performClick();
        assertEquals("诊断不能为空！", ShadowToast.getTextOfLatestToast());
        IllConditionActivity ill = start(IllConditionActivity.class, new Intent(unknown));
        // Text made only of blanks counts as empty, and the editor refuses it before any request
        // is sent.
        ill.inputEditText.setText("   ");
        ill.findViewById(R.id.saveText).performClick();
        assertEquals("病情不能为空！", ShadowToast.getTextOfLatestToast());
        ill.inputEditText.setText("咳嗽");
        ill.findViewById(R.id.saveText).performClick();
        waitUntil(() -> "病历不存在".equals(ShadowToast.getTextOfLatestToast()));
        CaseTiTleActivity title = start(CaseTiTleActivity.class, new Intent(unknown).putExtra("CASETITLE", "旧名"));
        assertEquals("旧名", title.titleEdit.getText().toString());
        title.findViewById(R.id.return_layout).performClick();
        waitUntil(() -> "病历不存在".equals(ShadowToast.getTextOfLatestToast()));
        // A server refusal leaves every editor open, so the user can correct the entry and try
        // again.
        assertFalse(ill.isFinishing() || title.isFinishing() || diagnose.isFinishing());
    }
}
