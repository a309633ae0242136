package com.cn.galrivio.ehealth.activity.set;

import android.view.View;

import com.cn.galrivio.ehealth.bean.Doctor;
import com.cn.galrivio.ehealth.util.EHealthApplication;

/**
 * Cancels following the tapped doctor in the followed-doctors list. The view's tag must hold
 * that doctor's list position.
 */
final class FollowCancelClickListener implements View.OnClickListener {
    final MyFollowActivity activity;

    FollowCancelClickListener(MyFollowActivity paramMyFollowActivity) {
        this.activity = paramMyFollowActivity;
    }

    @Override
    public final void onClick(View paramView) {
        // The view's tag holds the list position of the doctor
        int i;
        try {
            i = Integer.parseInt(paramView.getTag().toString());
        } catch (NumberFormatException localNumberFormatException) {
            localNumberFormatException.printStackTrace();
            i = -1;
        }
        // -1 marks a tag that did not parse. The null and size checks keep get() below the list
        // size, so a stale tag after the list shrinks does nothing.
        if (i != -1 && this.activity.doctors != null && this.activity.doctors.size() > i) {
            Doctor localDoctor = this.activity.doctors.get(i);
            String memberId = ((EHealthApplication) this.activity.getApplication())
                    .getMember().member_id;
            // Passes the current member's id, the doctor's id and the tapped position together.
            MyFollowActivity.cancelFollow(this.activity, memberId,
                    localDoctor.id, i);
        }
    }
}
