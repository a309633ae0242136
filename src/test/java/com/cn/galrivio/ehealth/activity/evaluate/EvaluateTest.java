/*
 * Walks the rating flow and the rehabilitation report against the test server. Orders are placed
 * through OrderTestSupport and moved to a set status before each screen opens. The doctor rating
 * screen passes its star count in the intent to the guide rating screen, and the guide screen
 * submits the rating. The rehabilitation screen checks its form locally first, then the server
 * refuses it until the order's status is 7.
 */
package com.cn.galrivio.ehealth.activity.evaluate;

import static com.cn.galrivio.ehealth.activity.pay.OrderTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.Intent;
import android.widget.*;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.bean.*;
import com.google.gson.Gson;

/** Rating the doctor and the guide, and the rehabilitation report, as the history list opens them. */
@RunWith(RobolectricTestRunner.class)
public class EvaluateTest {

    static void tapExpecting(Activity a, int button, String toast) {
        // Clears earlier toasts so the assertion reads this tap's toast. Nothing is awaited, so
        // the toast must appear during the click itself.
        ShadowToast.reset();
        a.findViewById(button).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    static void rate(Activity a, int bar, int stars) {
        ((RatingBar) a.findViewById(bar)).setRating(stars);
    }

    @Test
    public void doctorThenGuideRatingIsSubmitted() throws Exception {
        Member m = login("0");
        String id = placeOrder(m.member_id)[0];
        // Status 7 is set before rating, the value the rehabilitation test shows the server
        // accepts.
        status(id, 7);
        // Gson turns the stored order JSON into an Appointment, the object the rating screen reads
        // from its "Appointment" extra.
        Appointment ap = new Gson().fromJson(order(m.member_id, id).toString(), Appointment.class);
        EvaluateDoctorActivity doctor = Robolectric.buildActivity(EvaluateDoctorActivity.class,
                new Intent().putExtra("Appointment", ap)).setup().get();
        tapExpecting(doctor, R.id.btn_next, "请评分");
        rate(doctor, R.id.rb_star, 4);
        tapExpecting(doctor, R.id.btn_next, "请填写评价");
        ((EditText) doctor.findViewById(R.id.et_evaluate)).setText("耐心细致");
        doctor.findViewById(R.id.btn_next).performClick();
        assertTrue(doctor.isFinishing());
        Intent next = shadowOf(doctor).getNextStartedActivity();
        // The four stars set above are passed on as the string "4".
        assertEquals("4", next.getStringExtra("doctor_start"));

        EvaluateDaoYiActivity guide = Robolectric.buildActivity(EvaluateDaoYiActivity.class, next).setup().get();
        tapExpecting(guide, R.id.btn_submit, "请评价导医着装仪表");
        rate(guide, R.id.rb_dress, 5);
        tapExpecting(guide, R.id.btn_submit, "请评价导医态度");
        rate(guide, R.id.rb_attitude, 4);
        tapExpecting(guide, R.id.btn_submit, "请评价导医专业性");
        rate(guide, R.id.rb_professional, 3);
        guide.findViewById(R.id.rb_islove_two).performClick();
        guide.findViewById(R.id.btn_submit).performClick();
        waitToast("提交成功");
        assertTrue(guide.isFinishing());
        // After the guide form is submitted, the stored order's evaluation flag reads 1.
        assertEquals(1, order(m.member_id, id).getInt("evaluation"));
    }

    @Test
    public void rehabilitationReportNeedsADescriptionForOtherAndAConfirmedOrder() throws Exception {
        Member m = login("0");
        String id = placeOrder(m.member_id)[0];
        status(id, 6);
        RehabilitationActivity a = Robolectric.buildActivity(RehabilitationActivity.class, new Intent().putExtra("order_id", id)).setup().get();
        // This type choice requires a description, as the next toast shows.
        a.findViewById(R.id.rb_type_four).performClick();
        tapExpecting(a, R.id.btn_rehab_submit, "请描述病情");
        ((EditText) a.findViewById(R.id.et_rehab_description)).setText("伤口仍有疼痛");
        a.findViewById(R.id.btn_rehab_submit).performClick();
        // With status 6 the server refuses the report, and the screen stays open for another try.
        waitToast("订单确认完成后才能评价");
        assertFalse(a.isFinishing());

        status(id, 7);
        // The same screen submits again once the order has moved to 7.
        a.findViewById(R.id.btn_rehab_submit).performClick();
        waitToast("提交成功");
        assertTrue(a.isFinishing());
    }
}
