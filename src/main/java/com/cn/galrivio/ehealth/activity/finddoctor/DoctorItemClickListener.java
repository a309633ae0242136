/*
 * Handles taps on a doctor row. The position in the view's tag picks a doctor from the activity's
 * list. A logged-in user opens DoctorDetailActivity with that doctor's id, and anyone else goes to
 * StartActivity with JUMPTAG 1.
 */
package com.cn.galrivio.ehealth.activity.finddoctor;

import android.content.Intent;
import android.view.View;

import com.cn.galrivio.ehealth.activity.StartActivity;
import com.cn.galrivio.ehealth.activity.doctordetail.DoctorDetailActivity;
import com.cn.galrivio.ehealth.bean.Doctor;
import com.cn.galrivio.ehealth.util.SPUtil;

/**
 * 医生条目点击监听器
 */
final class DoctorItemClickListener implements View.OnClickListener {
    final DoctorListActivity activity;

    DoctorItemClickListener(DoctorListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int index = -1;
        try {
            index = Integer.parseInt(v.getTag().toString());
        }
        catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Index -1 (unparsable tag) or one at or past the list's end drops the tap, and this
        // happens before the login check, so a bad tag does not lead to login either.
        if(index == -1 || activity.doctors == null || activity.doctors.size() <= index) { return; }
        if(SPUtil.readLogin() == 1) {
            Doctor item = activity.doctors.get(index);
            Intent intent = new Intent(activity, DoctorDetailActivity.class);
            intent.putExtra("doctor_id", item.id);
            // Request code 10012 is matched in DoctorListActivity.onActivityResult, which reloads
            // page 1 on RESULT_OK.
            activity.startActivityForResult(intent, 10012);
        }
        else {
            Intent iIntent = new Intent(activity, StartActivity.class);
            iIntent.putExtra("JUMPTAG", 1);
            activity.startActivity(iIntent);
        }
    }
}
