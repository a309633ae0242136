/*
 * Robolectric tests that drive the member's case list screen through its list, row taps, choice
 * mode and new-case dialog. Each test first sets the login state with login or SPUtil.saveLogin,
 * then seeds cases with newCase. It then works the screen and checks the intents, toasts, results
 * and saved cases it leaves behind. openList and tapRow are shared by the tests, and start,
 * waitUntil, newCase and details come from CaseTestSupport.
 */
package com.cn.galrivio.ehealth.activity.caselist;

import static com.cn.galrivio.ehealth.activity.caselist.CaseTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.bean.CaseListBean;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.SPUtil;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

/** The member's case list, picking a case, and a new case from the choice dialog. */
@RunWith(RobolectricTestRunner.class)
public class MyCaseActivityTest {

    /**
     * Blocks until the load has finished one way or the other: an adapter is set, or the list
     * shows its empty view. Because of this, an empty case list also returns instead of waiting
     * forever.
     */
    static MyCaseActivity openList(Intent intent) {
        MyCaseActivity list = start(MyCaseActivity.class, intent);
        waitUntil(() -> list.adapter != null || list.caseListView.getRefreshableView().getEmptyView() != null);
        return list;
    }

    /** Taps the row that shows the patient's name, at the position the list gives that row. */
    static void tapRow(MyCaseActivity list, String name) {
        ListView rows = list.caseListView.getRefreshableView();
        // Idles the main looper so pending layout runs and rows exist as children. Only on-screen
        // children are searched, so a name scrolled out of view ends in fail.
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView shown = rows.getChildAt(i).findViewById(R.id.tv_name);
            if (shown != null && name.equals(shown.getText().toString())) {
                // Child index and adapter position differ once the list is scrolled or carries
                // header rows, so the position comes from the list itself.
                rows.performItemClick(rows.getChildAt(i), rows.getPositionForView(rows.getChildAt(i)), 0);
                return;
            }
        }
        fail("no row " + name);
    }

    @Test
    public void listShowsTheCasesAndARowOpensItsDetails() throws Exception {
        login("张三");
        String first = newCase("张三");
        newCase("李四");
        MyCaseActivity list = openList(new Intent());
        // Both cases belong to the logged-in member, so both are listed. Row 0 holds the case
        // created last, which shows the list is ordered newest first.
        assertEquals(2, list.adapter.getCount());
        View newest = list.adapter.getView(0, null, list.caseListView.getRefreshableView());
        assertEquals("李四", ((TextView) newest.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("病例名称：无", ((TextView) newest.findViewById(R.id.tv_info)).getText().toString());
        tapRow(list, "张三");
        // The row opens details for a result, carrying that row's case id under "CASEID".
        Intent next = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(CaseDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(first, next.getStringExtra("CASEID"));
    }

    @Test
    public void choiceModeReturnsACompleteCaseAndOpensAnIncompleteOne() throws Exception {
        login("张三");
        // An empty name makes an incomplete case, and its row shows "无" in the name field.
        String unnamed = newCase("");
        String named = newCase("王五");
        // The "choice_case" tag switches the list into picking mode, where a tap returns a case
        // instead of only opening it.
        MyCaseActivity list = openList(new Intent().putExtra("CASE_TAG", "choice_case"));
        tapRow(list, "无"); // the case without a name
        assertEquals("您选择的病例不完善，请完善个人信息！", ShadowToast.getTextOfLatestToast());
        assertEquals(unnamed, shadowOf(list).getNextStartedActivity().getStringExtra("CASEID"));
        // An incomplete pick shows a toast, opens the case for editing and keeps the list open. A
        // complete pick, checked next, returns RESULT_OK with the CaseListBean and finishes.
        assertFalse(list.isFinishing());
        tapRow(list, "王五");
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        CaseListBean picked = (CaseListBean) shadowOf(list).getResultIntent().getSerializableExtra("CASEBEAN");
        assertEquals(named, picked.getId());
        assertEquals("王五", picked.getName());
        assertTrue(list.isFinishing());
    }

    @Test
    public void newCaseForMyselfIsSavedFromTheMemberAndForOthersOpensAnEmptyCase() throws Exception {
        login("赵六");
        MyCaseActivity list = openList(new Intent());
        // With no cases, the no-data area is what opens the choice dialog. The camera and
        // select_phone ids carry the two options.
        list.findViewById(R.id.nodataLayout).performClick();
        TextView mine = ShadowDialog.getLatestDialog().findViewById(R.id.camera);
        assertEquals("为自己新建病历", mine.getText().toString());
        mine.performClick();
        // Saving the case from the member's data finishes later, so the test waits for the started
        // activity.
        waitUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(1, details.getIntExtra("TYPE", 0));
        assertEquals(EHealthApplication.caseId, details.getStringExtra("CASEID"));
        // TYPE 1 means the case is for the member. Its id is kept in EHealthApplication.caseId and
        // the saved case carries the member's name.
        assertEquals("赵六", details(details.getStringExtra("CASEID")).getName());

        list.findViewById(R.id.nodataLayout).performClick();
        TextView other = ShadowDialog.getLatestDialog().findViewById(R.id.select_phone);
        assertEquals("为他人新建病历", other.getText().toString());
        other.performClick();
        details = shadowOf(list).getNextStartedActivity();
        assertEquals(2, details.getIntExtra("TYPE", 0));
        // TYPE 2 opens an unsaved case with no id. record_type is set to 2, and the details screen
        // shows "无" for the name.
        assertNull(details.getStringExtra("CASEID"));
        assertEquals(2, EHealthApplication.record_type);
        assertEquals("姓名 无", start(CaseDetailsActivity.class, details).patientInfoText.getText().toString());
    }

    @Test
    public void withoutATrueNameTheCaseOpensUnsavedAndWithoutLoginTheListWaits() throws Exception {
        // A member with an empty true name gets TYPE 1 without a case id, so nothing is saved.
        login("");
        MyCaseActivity list = start(MyCaseActivity.class, new Intent());
        list.findViewById(R.id.nodataLayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.camera).performClick();
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(1, details.getIntExtra("TYPE", 0));
        assertNull(details.getStringExtra("CASEID"));

        SPUtil.saveLogin(0);
        MyCaseActivity waiting = start(MyCaseActivity.class, new Intent());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // While the login flag is 0, three seconds pass with no adapter and the no-data area stays
        // hidden.
        assertNull(waiting.adapter);
        assertEquals(View.GONE, waiting.findViewById(R.id.nodataLayout).getVisibility());
        newCase("孙七");
        SPUtil.saveLogin(1);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Once the flag is 1 and another second passes, the list loads and finds the case added in
        // the meantime.
        waitUntil(() -> waiting.adapter != null);
        assertEquals(1, waiting.adapter.getCount());
    }
}
