/*
 * Handles taps on a doctor row's follow button. A user whose readLogin value is not 1 is sent to
 * StartActivity with JUMPTAG 1 and nothing else happens. Otherwise the row position is read from
 * the view's tag and checked against the activity's doctors list. That position goes with the
 * member id and the doctor's current attention flag to DoctorListActivity.changeAttention, which
 * sends the add-or-cancel request.
 */
package com.cn.galrivio.ehealth.activity.finddoctor;

import android.content.Intent;
import android.view.View;

import com.cn.galrivio.ehealth.activity.StartActivity;
import com.cn.galrivio.ehealth.bean.Doctor;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.SPUtil;

/**
 * 关注按钮点击监听器
 */
final class DoctorAttentionClickListener implements View.OnClickListener {
    final DoctorListActivity activity;

    DoctorAttentionClickListener(DoctorListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if(SPUtil.readLogin() != 1) {
            Intent iIntent = new Intent(activity, StartActivity.class);
            iIntent.putExtra("JUMPTAG", 1);
            activity.startActivity(iIntent);
            return;
        }
        int index = -1;
        try {
            // The adapter's tag carries the row position, so a non-numeric tag leaves index at -1
            // and the tap is dropped by the check below.
            index = Integer.parseInt(v.getTag().toString());
        }
        catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if(index == -1 || activity.doctors == null || activity.doctors.size() <= index) { return; }
        Doctor dBean = activity.doctors.get(index);
        String memberId = ((EHealthApplication) activity.getApplication()).getMember().member_id;
        
        DoctorListActivity.changeAttention(activity, memberId, dBean.id, dBean.attention, index);
    }
}
