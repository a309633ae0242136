/*
 * Tests the records and photos of three screens, comparing the activity's in-memory list with what
 * the server returns from medicalreport for record type 1, 2 or 3. Photo tiles are found by
 * measuring and laying out the list so that its first row exists as a child view. recordWithPhotos
 * runs the same add, upload, view, delete flow for the health file and the health report. Camera
 * and gallery results are answered by the Members helpers, which write a picture and return
 * RESULT_OK.
 */
package com.cn.galrivio.ehealth.activity.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.TestServer;
import com.cn.galrivio.ehealth.activity.PhotosActivity;
import com.cn.galrivio.ehealth.bean.MedicalHistory;
import com.cn.galrivio.ehealth.bean.Member;

/** Health file (type 2), health report (type 3) and my medical history (type 1), with their photos. */
@RunWith(RobolectricTestRunner.class)
public class HealthFileActivityTest {

    /**
     * Returns the server's "medical" array of the member's records of the given type, so its
     * length is the number of records stored.
     */
    private static JSONArray records(Member member, String type) throws Exception {
        return Members.call("eyisheng/patientapi/medicalreport", "member_id", member.member_id, "type", type).getJSONArray("medical");
    }

    /** The photo strip of the list's first row, as shown. */
    private static ViewGroup strip(ListView list) {
        // A ListView creates its child rows only during layout, so without this measure and layout
        // getChildAt(0) would have no row; repeating it each call keeps the tiles in step with the
        // adapter.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return (ViewGroup) list.getChildAt(0).findViewById(R.id.ll_photo_count);
    }

    private static View tile(ListView list, int index, int id) {
        // In a row, the photos come first and the tile after the last photo is the add tile; in
        // delete mode that last tile deletes the record instead.
        return strip(list).getChildAt(index).findViewById(id);
    }

    /** Adds a record, a camera photo and a gallery photo, then deletes one photo and the record. */
    private static void recordWithPhotos(Activity a, Member member, String type, int addId, int listId,
            List<MedicalHistory> histories, String added, String deleted) throws Exception {
        ListView list = (ListView) a.findViewById(listId);
        // The add button appears only after the screen has loaded, so clicking earlier would do
        // nothing.
        TestServer.waitFor(() -> a.findViewById(addId).getVisibility() == View.VISIBLE, 10000);
        a.findViewById(addId).performClick();
        Members.waitToast(added);
        // histories is the activity's own list, passed in, so the wait sees the activity's
        // updates.
        TestServer.waitFor(() -> histories.size() == 1, 10000);
        assertEquals(1, records(member, type).length());

        // A new record has no photos, so tile 0 is the add tile and opens the action sheet.
        tile(list, 0, R.id.img_up_iv).performClick();
        Members.tapInDialog("拍照");
        Members.answerCamera(a);
        Members.waitToast("图片上传成功");
        // With one photo, tile 1 is now the add tile.
        tile(list, 1, R.id.img_up_iv).performClick();
        Members.tapInDialog("从相册选择");
        Members.answerGallery(a, a.getCacheDir());
        // A gallery upload is checked by the photo count reaching 2 instead of by a toast.
        TestServer.waitFor(() -> histories.get(0).photosList.size() == 2, 10000);
        assertEquals(2, records(member, type).getJSONObject(0).getJSONArray("picture").length());

        // With two photos, tile 1 is the second photo, so it opens PhotosActivity at POSITION "1",
        // passed as a string.
        tile(list, 1, R.id.img_up_iv).performClick();
        Intent photos = shadowOf(a).getNextStartedActivity();
        assertEquals(PhotosActivity.class.getName(), photos.getComponent().getClassName());
        assertEquals("1", photos.getStringExtra("POSITION"));

        // Clicking the row container switches the row into delete mode, which shows the delete
        // icons.
        list.getChildAt(0).findViewById(R.id.rl_health_file_container).performClick(); // delete mode
        tile(list, 0, R.id.delete_iv).performClick();
        Members.tapInDialog("确定");
        Members.waitToast("图片删除成功");
        assertEquals(1, histories.get(0).photosList.size());
        assertEquals(1, records(member, type).getJSONObject(0).getJSONArray("picture").length());

        // With one photo left, tile 1 is the last tile.
        tile(list, 1, R.id.img_up_iv).performClick(); // the tail tile deletes the record
        Members.waitToast(deleted);
        assertEquals(0, histories.size());
        assertEquals(0, records(member, type).length());
    }

    @Test
    public void healthFileRecordsAndPhotos() throws Exception {
        Member member = Members.loginNew();
        HealthFileActivity a = Robolectric.buildActivity(HealthFileActivity.class).setup().get();
        recordWithPhotos(a, member, "2", R.id.addLinLayout, R.id.listView, a.medicalHistories, "添加成功", "删除成功");
    }

    @Test
    public void healthReportRecordsAndPhotos() throws Exception {
        Member member = Members.loginNew();
        HealthReportActivity a = Robolectric.buildActivity(HealthReportActivity.class).setup().get();
        recordWithPhotos(a, member, "3", R.id.add_report_lin, R.id.activity_healthreport_listview, a.medicalHistories,
                "添加成功", "删除成功");
    }

    @Test
    public void aRecordTakesAtMostEightPhotos() throws Exception {
        Member member = Members.loginNew();
        // The record is created on the server before the screen opens, so the screen loads exactly
        // one record.
        Members.call("eyisheng/patientapi/addmedicalhistory", "member_id", member.member_id, "type", "2");
        HealthFileActivity a = Robolectric.buildActivity(HealthFileActivity.class).setup().get();
        ListView list = (ListView) a.findViewById(R.id.listView);
        TestServer.waitFor(() -> a.medicalHistories.size() == 1, 10000);
        // Before photo i is added there are i - 1 photos, so tile i - 1 is the add tile; after
        // eight rounds the tiles are 0 to 7 plus the add tile at 8.
        for (int i = 1; i <= 8; i++) {
            tile(list, i - 1, R.id.img_up_iv).performClick();
            Members.tapInDialog("拍照");
            Members.answerCamera(a);
            // The lambda needs an effectively final copy of the loop counter.
            int n = i;
            TestServer.waitFor(() -> a.medicalHistories.get(0).photosList.size() == n, 10000);
        }
        // The ninth add is refused locally with a toast shown at once, and the server still holds
        // 8 pictures.
        tile(list, 8, R.id.img_up_iv).performClick();
        assertEquals("您不能添加更多的图片了", ShadowToast.getTextOfLatestToast());
        assertEquals(8, records(member, "2").getJSONObject(0).getJSONArray("picture").length());
    }

    @Test
    public void medicalHistoryIsEditedAndSaved() throws Exception {
        Member member = Members.loginNew();
        MySickActivity a = Robolectric.buildActivity(MySickActivity.class).setup().get();
        TestServer.waitFor(() -> a.medicalHistory != null, 10000);
        // Once the screen has loaded, the new member has exactly one type 1 record on the server.
        assertEquals(1, records(member, "1").length());
        EditText hospital = (EditText) a.findViewById(R.id.hospitalEText);
        // The fields stay disabled until the edit button is pressed.
        assertTrue(!hospital.isEnabled());

        a.findViewById(R.id.controlImg).performClick(); // edit
        assertTrue(hospital.isEnabled());
        hospital.setText("市第一医院");
        ((EditText) a.findViewById(R.id.medicationEText)).setText("阿司匹林");
        // With no photos yet, child 0 of the photo strip is the add tile.
        a.ll_photo_count.getChildAt(0).findViewById(R.id.img_up_iv).performClick();
        Members.tapInDialog("拍照");
        Members.answerCamera(a);
        Members.waitToast("图片上传成功");
        // The same controlImg button that starts editing also saves.
        a.findViewById(R.id.controlImg).performClick(); // save
        Members.waitToast(a.getString(R.string.sick_save_success));
        assertTrue(!hospital.isEnabled());
        org.json.JSONObject saved = records(member, "1").getJSONObject(0);
        assertEquals("市第一医院", saved.getString("hospital_history"));
        assertEquals("阿司匹林", saved.getString("medication_history"));
        assertEquals(1, saved.getJSONArray("picture").length());

        // Writes the record to a parcel and rewinds to position 0 before reading it back; without
        // the rewind, reading would start after the written data.
        android.os.Parcel parcel = android.os.Parcel.obtain(); // the record passed on in a bundle keeps its photo
        a.medicalHistory.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals(1, MedicalHistory.CREATOR.createFromParcel(parcel).photosList.size());
    }
}
