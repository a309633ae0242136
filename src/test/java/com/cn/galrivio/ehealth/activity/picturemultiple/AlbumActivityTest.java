/*
 * Tests the multi-picture album screen. setUp fills the gallery with three coloured PNGs and
 * empties the static Bimp.tempSelectBitmap list. tearDown empties the list again and puts
 * PublicWay.num back to 6, because every AlbumActivity started here reads both. toggle asks the
 * grid adapter for a cell to reach its toggle button, and confirmText reads the confirm button's
 * count label. One test runs from a case page through the album to a new course entry and back.
 * The other checks the pick limit and that cancel keeps the earlier selection.
 */
package com.cn.galrivio.ehealth.activity.picturemultiple;

import static com.cn.galrivio.ehealth.activity.caselist.CaseTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.widget.*;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.caselist.CaseDetailsActivity;
import com.cn.galrivio.ehealth.activity.caselist.CourseDiseaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** Picking photos from the device's album, within the allowed number. */
@RunWith(RobolectricTestRunner.class)
public class AlbumActivityTest {

    @Before
    public void setUp() throws Exception {
        gallery(png("a.png", Color.RED), png("b.png", Color.GREEN), png("c.png", Color.BLUE));
        // The list is static, so picks left over from another test would shift the count labels
        // checked below.
        Bimp.tempSelectBitmap.clear();
        noEarlierTap();
    }

    static ToggleButton toggle(AlbumActivity album, int position) {
        GridView grid = album.findViewById(R.id.myGrid);
        // Each call builds a fresh cell with no convertView, so callers fetch the button again
        // after every change instead of keeping an old view.
        return grid.getAdapter().getView(position, null, grid).findViewById(R.id.toggle_button);
    }

    static String confirmText(AlbumActivity album) {
        return ((TextView) album.findViewById(R.id.ok_button)).getText().toString();
    }

    @Test
    public void picksFromTheCasePageGoToANewCourseEntry() throws Exception {
        login("张三");
        String caseId = newCase("张三");
        CaseDetailsActivity page = start(CaseDetailsActivity.class, new Intent().putExtra("CASEID", caseId));
        page.findViewById(R.id.add_picture_icon).performClick();
        // The add icon opens a chooser dialog. Its women_choice entry starts the album for a
        // result, and the test launches the album with that same captured intent.
        ShadowDialog.getLatestDialog().findViewById(R.id.women_choice).performClick();
        IntentForResult asked = shadowOf(page).getNextStartedActivityForResult();
        AlbumActivity album = start(AlbumActivity.class, asked.intent);
        assertEquals(3, album.imageList.size());
        // The label reads as picked count over PublicWay.num, here 0/6, and confirm is disabled
        // while nothing is picked.
        assertEquals("完成(0/6)", confirmText(album));
        assertFalse(album.findViewById(R.id.ok_button).isEnabled());
        toggle(album, 0).performClick();
        toggle(album, 2).performClick();
        assertEquals("完成(2/6)", confirmText(album));
        // Confirming in this flow finishes the album and starts CourseDiseaseActivity with
        // FLAG_ACTIVITY_FORWARD_RESULT, so the editor's result reaches the case page, not the
        // album.
        album.findViewById(R.id.ok_button).performClick();
        assertTrue(album.isFinishing());
        Intent next = shadowOf(album).getNextStartedActivity();
        assertEquals(CourseDiseaseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(caseId, next.getStringExtra("CASEID"));
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
        assertEquals(2, Bimp.tempSelectBitmap.size());
        CourseDiseaseActivity course = start(CourseDiseaseActivity.class, next);
        GridView attached = course.findViewById(R.id.course_gridview);
        waitUntil(() -> attached.getAdapter() != null && attached.getAdapter().getCount() == 3); // two photos and the add cell
        course.findViewById(R.id.btn_save).performClick();
        waitUntil(course::isFinishing);
        // the editor's result, forwarded past the album, makes the page reload with the new entry
        shadowOf(page).receiveResult(asked.intent, shadowOf(course).getResultCode(), null);
        // Idling the main looper lets the reload triggered by the result run before the timeline
        // is read.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        ListView timeline = page.findViewById(R.id.caseList);
        waitUntil(() -> timeline.getAdapter() != null && timeline.getAdapter().getCount() == 1);
        // The server's copy of the case confirms that both picked photos were stored with the
        // first course entry.
        waitUntil(() -> details(caseId).getDiseasecourse().get(0).getRecord_file().size() == 2);
    }

    @Test
    public void theLimitRefusesAFurtherPickAndCloseKeepsTheOldSelection() throws Exception {
        // Lowering the limit to 2 makes the third pick too many. Its toggle must spring back
        // unchecked, and the only_choose_num toast must show.
        PublicWay.num = 2;
        AlbumActivity album = start(AlbumActivity.class, new Intent().putExtra("IMAGETAG", 100));
        toggle(album, 0).performClick();
        toggle(album, 1).performClick();
        ToggleButton third = toggle(album, 2);
        third.performClick();
        assertFalse(third.isChecked());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.only_choose_num), ShadowToast.getTextOfLatestToast());
        assertEquals("完成(2/2)", confirmText(album));
        toggle(album, 0).performClick();
        assertEquals("完成(1/2)", confirmText(album));
        // After picks 0 and 1, unticking 0 leaves cell 1 as the only choice, so Bimp holds
        // imageList.get(1) after confirm with result code 10.
        album.findViewById(R.id.ok_button).performClick();
        assertEquals(10, shadowOf(album).getResultCode());
        assertEquals(album.imageList.get(1), Bimp.tempSelectBitmap.get(0));

        // A new album reads the same static list and so starts at 1/2.
        AlbumActivity again = start(AlbumActivity.class, new Intent().putExtra("IMAGETAG", 100));
        assertEquals("完成(1/2)", confirmText(again));
        toggle(again, 2).performClick();
        // Cancel after ticking cell 2 finishes without adding it, so the list still holds one
        // image.
        again.findViewById(R.id.cancel).performClick();
        assertTrue(again.isFinishing());
        assertEquals(1, Bimp.tempSelectBitmap.size());
    }

    @After
    public void tearDown() { // what the course screen's onDestroy and the next sheet do on a device
        Bimp.tempSelectBitmap.clear();
        PublicWay.num = 6;
    }
}
