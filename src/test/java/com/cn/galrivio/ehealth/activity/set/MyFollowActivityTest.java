/*
 * Checks the followed-doctors screen against the server. A new member follows doctors 1 to 8
 * through Members, and the screen must list all 8 apart from footer rows. Unfollowing the first
 * row shows a toast with that doctor's name and leaves 7, both on screen and on the server.
 * Tapping a row opens DoctorDetailActivity with that doctor's id. When that screen returns
 * RESULT_OK, the list reloads from the server; the server has since dropped every follow, so the
 * list ends up empty.
 */
package com.cn.galrivio.ehealth.activity.set;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.TestServer;
import com.cn.galrivio.ehealth.activity.doctordetail.DoctorDetailActivity;
import com.cn.galrivio.ehealth.bean.Member;

/** Followed doctors (list, unfollow, the doctor's page, guests). */
@RunWith(RobolectricTestRunner.class)
public class MyFollowActivityTest {

    private static View row(ListView list, int position) {
        // A null convertView makes the adapter build a new row for that position, so its buttons
        // can be clicked even though the list is never laid out.
        View row = list.getAdapter().getView(position, null, list);
        return row;
    }

    @Test
    public void listsUnfollowsAndOpensTheDoctor() throws Exception {
        Member member = Members.loginNew();
        for (int d = 1; d <= 8; d++) {
            Members.call("eyisheng/patientapi/addAttention", "member_id", member.member_id, "doctor_id", String.valueOf(d));
        }
        MyFollowActivity a = Robolectric.buildActivity(MyFollowActivity.class).setup().get();
        ListView list = (ListView) a.findViewById(R.id.lv_follow);
        TestServer.waitFor(() -> a.doctors.size() == 8, 10000);
        // The name is read before unfollowing, because row 0 holds a different doctor afterwards.
        String first = a.doctors.get(0).truename;
        // getCount includes footer rows, so they are subtracted to count only doctors.
        assertEquals(8, list.getAdapter().getCount() - list.getFooterViewsCount());

        row(list, 0).findViewById(R.id.call_button).performClick();
        Members.waitToast("已取消关注" + first);
        assertEquals(7, a.doctors.size());
        // The server, asked for page 1, must also return 7, so the unfollow was sent and not just
        // removed locally.
        assertEquals(7, Members.call("eyisheng/patientapi/getattention", "member_id", member.member_id, "page", "1")
                .getJSONArray("doctor").length());

        row(list, 0).findViewById(R.id.container).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(DoctorDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Row 0 is now the doctor that was second before the unfollow.
        assertEquals(a.doctors.get(0).id, detail.getStringExtra("doctor_id"));
        // the doctor's page unfollows all the rest and reports a change: the list follows the server
        for (int d = 1; d <= 8; d++) {
            // All 8 are cancelled, including the one already removed, so the server ends with
            // none.
            Members.call("eyisheng/patientapi/cancelAttention", "member_id", member.member_id, "doctor_id", String.valueOf(d));
        }
        // Delivers RESULT_OK as if DoctorDetailActivity had returned; only a reload from the
        // server can empty the list.
        shadowOf(a).receiveResult(detail, Activity.RESULT_OK, null);
        TestServer.waitFor(() -> a.doctors.isEmpty(), 10000);
    }
}
