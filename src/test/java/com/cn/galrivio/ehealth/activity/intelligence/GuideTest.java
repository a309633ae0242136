/*
 * Robolectric walk through the intelligent guide. A tap on a region of the figure in
 * GuideDiagnoseActivity starts PartListActivity with the part's ordinal and the crowd. Choosing a
 * symptom there starts SearchActivity with the department as keywords and the symptom as disease,
 * and a doctor row starts DoctorDetailActivity. tap() converts a point given as fractions of the
 * picture into view coordinates, so the tests do not depend on the view's size. Back is sent
 * through onKeyDown: it first closes the face picture, and only a second back finishes the guide.
 */
package com.cn.galrivio.ehealth.activity.intelligence;

import static org.junit.Assert.*;

import org.junit.Test;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.doctordetail.DoctorDetailActivity;
import com.cn.galrivio.ehealth.activity.finddoctor.Screens;
import com.cn.galrivio.ehealth.activity.search.SearchActivity;
import com.cn.galrivio.ehealth.view.BodyView;

/** The intelligent guide: body figure, a part's symptoms, then the department's doctors. */
public class GuideTest extends Screens {

    /** Taps the figure (drawn first, as on screen) at a point given in fractions of its picture. */
    static void tap(GuideDiagnoseActivity guide, int picture, float fx, float fy) {
        BodyView body = guide.findViewById(R.id.body);
        // The bitmap matches the view's size, so a view that has not been laid out, with zero
        // width or height, would make createBitmap throw.
        body.draw(new Canvas(Bitmap.createBitmap(body.getWidth(), body.getHeight(), Bitmap.Config.ARGB_8888)));
        Drawable d = body.getResources().getDrawable(picture);
        // The mapping matches a picture scaled to fit and centred. For example, a 400×800 view and
        // a 200×500 picture give scale min(2, 1.6) = 1.6 and a 320×800 drawn area with a 40-pixel
        // left margin, so fx .5 lands at x = 40 + 160 = 200.
        float scale = Math.min(body.getWidth() / (float) d.getIntrinsicWidth(), body.getHeight() / (float) d.getIntrinsicHeight());
        float w = d.getIntrinsicWidth() * scale, h = d.getIntrinsicHeight() * scale;
        float x = (body.getWidth() - w) / 2 + fx * w, y = (body.getHeight() - h) / 2 + fy * h;
        // A down and an up at the same point, 10 ms apart, make a tap rather than a drag.
        body.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        body.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    static String title(Activity screen) {
        return text(screen.findViewById(R.id.common_center_title_tv));
    }

    static void back(GuideDiagnoseActivity guide) {
        // The activity's handler is called directly instead of dispatching, so the result is
        // exactly what onKeyDown does with a back-key down.
        guide.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void bodyPartSymptomThenDoctors() {
        // This test logs in before starting the guide; the other test runs with no member.
        login();
        GuideDiagnoseActivity guide = start(GuideDiagnoseActivity.class, new Intent());
        assertEquals("健康自诊", title(guide));
        // crowd_woman selects the woman's figure, which the intent reports as crowd 1; the kid's
        // figure gives 2 in the other test.
        guide.findViewById(R.id.crowd_woman).performClick();
        tap(guide, R.drawable.woman_front, .5f, .25f);
        Intent part = next(guide, PartListActivity.class);
        // position carries the BodyPart ordinal, so reordering that enum changes the expected
        // value.
        assertEquals(BodyView.BodyPart.CHEST.ordinal(), part.getIntExtra("position", 0));
        assertEquals(1, part.getIntExtra("crowd", -1));

        PartListActivity symptoms = start(PartListActivity.class, part);
        ListView diseases = symptoms.findViewById(R.id.disease_list);
        // The adapter is set only once the symptom list has loaded, hence the wait before counting
        // rows.
        waitFor(() -> diseases.getAdapter() != null);
        assertEquals("症状列表", title(symptoms));
        // The woman's chest: 胸闷, 咳嗽, 心悸, 乳房胀痛.
        assertEquals(4, diseases.getAdapter().getCount());
        diseases.performItemClick(null, 0, 0);
        // Choosing a symptom finishes the symptom screen, and the search it starts carries the
        // department as keywords and the symptom as disease.
        assertTrue(symptoms.isFinishing());
        Intent search = next(symptoms, SearchActivity.class);
        assertEquals("心血管内科", search.getStringExtra("keywords"));
        assertEquals("胸闷", search.getStringExtra("disease"));

        SearchActivity doctors = start(SearchActivity.class, search);
        assertEquals("导诊结果", text(doctors.findViewById(R.id.doctor_search_title)));
        // In this guide-result mode the filter radio group is hidden.
        assertEquals(View.GONE, doctors.findViewById(R.id.radioFilter).getVisibility());
        ListView list = doctors.findViewById(android.R.id.list);
        // Waits for at least one row beyond the header views.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount());
        assertNotNull(withText(list, "胸闷"));
        // The first doctor row, after the headers, opens that doctor.
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        // doctor_id travels as a String; "1" belongs to the first doctor the server returns.
        assertEquals("1", next(doctors, DoctorDetailActivity.class).getStringExtra("doctor_id"));
    }

    @Test
    public void headBackAndWholeBody() {
        GuideDiagnoseActivity guide = start(GuideDiagnoseActivity.class, new Intent());
        TextView button = guide.findViewById(R.id.diagnose);
        // The head opens the big face and the title button turns into "返回".
        tap(guide, R.drawable.man_front, .5f, .07f);
        assertEquals("返回", text(button));
        assertEquals(View.INVISIBLE, guide.findViewById(R.id.crowd).getVisibility());
        // This second tap maps fractions of the big-face picture: left of centre and a bit above
        // the middle lands on the eye.
        tap(guide, R.drawable.man_bigface, .35f, .38f);
        assertEquals(BodyView.BodyPart.EYE.ordinal(), next(guide, PartListActivity.class).getIntExtra("position", 0));
        // Back leaves the face without closing the guide.
        back(guide);
        assertEquals("选择其他症状", text(button));
        assertEquals(View.VISIBLE, guide.findViewById(R.id.crowd).getVisibility());
        assertFalse(guide.isFinishing());
        // The kid's back view: the upper trunk is the back.
        guide.findViewById(R.id.crowd_kid).performClick();
        // showBack switches to the back picture before the tap, so the point that gave CHEST on
        // the woman's front gives BACK here.
        guide.findViewById(R.id.showBack).performClick();
        tap(guide, R.drawable.kid_back_view, .5f, .25f);
        Intent part = next(guide, PartListActivity.class);
        assertEquals(BodyView.BodyPart.BACK.ordinal(), part.getIntExtra("position", 0));
        assertEquals(2, part.getIntExtra("crowd", -1));
        // The title button opens the whole-body row (18).
        button.performClick();
        // The intent from the title button is opened to check which rows the whole-body list
        // holds.
        PartListActivity whole = start(PartListActivity.class, next(guide, PartListActivity.class));
        ListView parts = whole.findViewById(R.id.body_list);
        waitFor(() -> parts.getAdapter() != null);
        // getView builds the row at index 17 outside the list, and its tree is searched for the
        // label.
        assertNotNull(withText(parts.getAdapter().getView(17, null, parts), "全身"));
        back(guide);
        // With the face no longer shown, back finishes the guide itself.
        assertTrue(guide.isFinishing());
    }
}
