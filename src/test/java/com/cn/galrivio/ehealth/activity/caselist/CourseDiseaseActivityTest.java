/*
 * Tests CourseDiseaseActivity, the editor for one course entry of a case. setUp logs in, creates a
 * fresh case, clears the static picture selection and resets the album's last-tap time, so no
 * state from an earlier test carries over. The main test chooses the type in
 * ChoiceCourseDiseaseTypeActivity and the date on wheels. It picks photos in AlbumActivity from a
 * gallery registered by CaseTestSupport, records a voice note by pressing and holding, removes a
 * photo with a long hold and then saves. It checks the saved course on the server. Further tests
 * cover dropped recordings, refused saves and read-only opening from the timeline.
 */
package com.cn.galrivio.ehealth.activity.caselist;

import static com.cn.galrivio.ehealth.activity.caselist.CaseTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.*;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.picturemultiple.AlbumActivity;
import com.cn.galrivio.ehealth.activity.picturemultiple.Bimp;
import com.cn.galrivio.ehealth.bean.DiseaseCourseBean;
import com.cn.galrivio.ehealth.bean.RecordFile;
import com.cn.galrivio.ehealth.util.Tools;
import com.yunmall.ymsdk.widget.wheel.WheelView;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** A course entry with its type, date, text, album photos and a voice note, one photo removed, then saved. */
@RunWith(RobolectricTestRunner.class)
public class CourseDiseaseActivityTest {

    /**
     * The id of the case created in setUp, which the tests edit and then read back from the
     * server.
     */
    String caseId;

    @Before
    public void setUp() throws Exception {
        login("张三");
        caseId = newCase("张三");
        Bimp.tempSelectBitmap.clear();
        noEarlierTap();
    }

    /** Opened from the case page's sheet, row "语音记录". */
    CourseDiseaseActivity openVoiceEditor(String id) {
        // YUYINICON 1 opens the editor with its voice layout shown, as the first test checks.
        return start(CourseDiseaseActivity.class, new Intent().putExtra("YUYINICON", 1).putExtra("CASEID", id));
    }

    /**
     * Builds the adapter's view for the position and returns its image view. With no files,
     * position 0 is the add cell. Once photos exist, position 0 is the first photo.
     */
    View cell(CourseDiseaseActivity course, int position) {
        GridView grid = course.findViewById(R.id.course_gridview);
        return course.imageAdapter.getView(position, null, grid).findViewById(R.id.iv_img);
    }

    @Test
    public void entryWithTypeDatePhotosAndVoiceIsSavedWithItsFiles() throws Exception {
        gallery(png("g1.png", Color.RED), png("g2.png", Color.GREEN));
        CourseDiseaseActivity course = openVoiceEditor(caseId);
        assertEquals(View.VISIBLE, course.yuyinLayout.getVisibility());

        course.findViewById(R.id.voice_layout).performClick();
        IntentForResult toType = shadowOf(course).getNextStartedActivityForResult();
        ChoiceCourseDiseaseTypeActivity chooser = start(ChoiceCourseDiseaseTypeActivity.class, toType.intent);
        ListView types = chooser.findViewById(R.id.course_type_listView);
        // Row 4 of the type list is shown as 手术 and saved as course type 5.
        types.getAdapter().getView(4, null, types).findViewById(R.id.course_type_view).performClick();
        chooser.findViewById(R.id.return_layout).performClick();
        shadowOf(course).receiveResult(toType.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertEquals("手术", ((TextView) course.findViewById(R.id.course_type_text)).getText().toString());

        course.findViewById(R.id.camera_layout).performClick();
        android.app.Dialog wheels = ShadowDialog.getLatestDialog();
        ((WheelView) wheels.findViewById(R.id.month)).setCurrentItem(0);
        ((WheelView) wheels.findViewById(R.id.day)).setCurrentItem(0);
        wheels.findViewById(R.id.date_confirm).performClick();
        String day = Calendar.getInstance().get(Calendar.YEAR) + "-01-01";
        assertEquals(day, course.dateText.getText().toString());
        course.contentEdit.setText("阑尾切除术");

        // the add cell's sheet, row "从相册选择": pick both pictures
        cell(course, 0).performClick();
        // The women_choice row of the add cell's sheet opens the album for a result.
        ShadowDialog.getLatestDialog().findViewById(R.id.women_choice).performClick();
        IntentForResult toAlbum = shadowOf(course).getNextStartedActivityForResult();
        AlbumActivity album = start(AlbumActivity.class, toAlbum.intent);
        GridView grid = album.findViewById(R.id.myGrid);
        // Toggles the first two grid items, which are the two images registered with gallery
        // above.
        for (int i = 0; i < 2; i++) {
            grid.getAdapter().getView(i, null, grid).findViewById(R.id.toggle_button).performClick();
        }
        album.findViewById(R.id.ok_button).performClick();
        shadowOf(course).receiveResult(toAlbum.intent, shadowOf(album).getResultCode(), null);
        waitUntil(() -> course.fileBeans.size() == 2);

        // A 1500 ms hold is long enough to keep the recording. The voice file is entry 2 of
        // recordFiles, after the two photos, and has type 5.
        press(course.findViewById(R.id.record_round), 1500);
        assertEquals("录音完成!", ShadowToast.getTextOfLatestToast());
        RecordFile voice = course.recordFiles.get(2);
        assertEquals(5, voice.getType());
        Files.write(Paths.get(voice.getUrl()), new byte[] { (byte) 0xFF, (byte) 0xF1, 0x50, (byte) 0x80 }); // what the microphone wrote
        // Four cells: the two photos, the voice note and the add cell.
        assertEquals(4, course.imageAdapter.getCount());

        // a press that a scroll cancels leaves no timer behind, so the hold below still works
        View first = cell(course, 0);
        first.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        first.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 5, 5, 0));
        // hold the first photo to remove it
        press(cell(course, 0), 1300);
        ShadowDialog.getLatestDialog().findViewById(R.id.prompt_confirm).performClick();
        ShadowLooper.idleMainLooper();
        // Confirming removes the photo from the adapter, from fileBeans and from the static Bimp
        // selection, leaving 3, 2 and 1.
        assertEquals(3, course.imageAdapter.getCount());
        assertEquals(2, course.fileBeans.size());
        assertEquals(1, Bimp.tempSelectBitmap.size());

        course.findViewById(R.id.btn_save).performClick();
        waitUntil(course::isFinishing);
        // A successful save finishes the editor with result code 10.
        assertEquals(10, shadowOf(course).getResultCode());
        // The files are uploaded after the course itself is saved, so the test waits until the
        // server lists both of them.
        waitUntil(() -> details(caseId).getDiseasecourse().get(0).getRecord_file().size() == 2);
        DiseaseCourseBean saved = details(caseId).getDiseasecourse().get(0);
        assertEquals(5, saved.getCourse_type());
        assertEquals("阑尾切除术", saved.getContent());
        assertEquals(day, Tools.timeLongToString(saved.getCtime()));
        // The two saved files are of types 1 and 2, image and audio in the types that course()
        // documents, so their types add up to 3.
        assertEquals(3, saved.getRecord_file().get(0).getType() + saved.getRecord_file().get(1).getType());
    }

    @Test
    public void aTooShortOrSlidOffRecordingIsDropped() throws Exception {
        CourseDiseaseActivity course = openVoiceEditor(caseId);
        View button = course.findViewById(R.id.record_round);
        // A 300 ms press is too short to keep. The editor shows a toast with its own view instead
        // of the completion text, and keeps no file.
        press(button, 300);
        assertNotEquals("录音完成!", ShadowToast.getTextOfLatestToast());
        assertNotNull(ShadowToast.getLatestToast().getView());
        assertTrue(course.fileBeans.isEmpty());

        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        hold(1200);
        // Sliding 80 pixels above the button changes the label to the cancel prompt. Releasing
        // there closes the dialog and keeps nothing, leaving only the add cell.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 5, -80, 0));
        assertEquals("松开手指，取消发送", course.volumeText.getText().toString());
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, -80, 0));
        assertFalse(course.recordDialog.isShowing());
        assertTrue(course.fileBeans.isEmpty());
        assertEquals(1, course.imageAdapter.getCount());
    }

    @Test
    public void saveShowsTheServerRefusalAndKeepsTheScreen() throws Exception {
        // Case 999999 is unknown, so the server refuses the save and its message is shown as a
        // toast.
        CourseDiseaseActivity lost = openVoiceEditor("999999");
        lost.contentEdit.setText("复查");
        lost.findViewById(R.id.btn_save).performClick();
        waitUntil(() -> "病历不存在".equals(ShadowToast.getTextOfLatestToast()));

        CourseDiseaseActivity course = openVoiceEditor(caseId);
        // The recording is kept, but no file is ever written for it, so the save is refused with
        // the "choose a file" toast.
        press(course.findViewById(R.id.record_round), 1500); // no file reaches the disk
        course.findViewById(R.id.btn_save).performClick();
        waitUntil(() -> "请选择文件".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(lost.isFinishing() || course.isFinishing());
        // Neither editor finished, and the number of courses on the server stays at 1.
        assertEquals(1, details(caseId).getDiseasecourse().size());
    }

    @Test
    public void aDoctorsDiagnosisOpensReadOnlyFromTheTimeline() throws Exception {
        // A course of type 11, whose row opens the editor read-only.
        course(caseId, 11, "医生意见", 1, png("d.png", Color.BLACK));
        CaseDetailsActivity page = start(CaseDetailsActivity.class, new Intent().putExtra("CASEID", caseId));
        waitUntil(() -> page.caseDetailsAdapter != null);
        // Clicking the row's ll_child starts the editor with the COURSEDISEASEREQUESTCODE request
        // code.
        page.caseDetailsAdapter.getView(0, null, page.caseListView).findViewById(R.id.ll_child).performClick();
        IntentForResult open = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(CaseDetailsActivity.COURSEDISEASEREQUESTCODE, open.requestCode);
        CourseDiseaseActivity course = start(CourseDiseaseActivity.class, open.intent);
        assertEquals("医生诊断", ((TextView) course.findViewById(R.id.course_type_text)).getText().toString());
        // In read-only mode the text cannot be edited, and cell 1, where the add cell would follow
        // the one photo, is invisible.
        assertFalse(course.contentEdit.isEnabled());
        assertEquals("医生意见", course.contentEdit.getText().toString());
        assertEquals(View.INVISIBLE, cell(course, 1).getVisibility());
        course.findViewById(R.id.voice_layout).performClick(); // no type chooser for it
        assertNull(shadowOf(course).getNextStartedActivityForResult());
    }
}
