/*
 * Fills DoctorSearchActivity's hot-hospital header from a server response. It stores the returned
 * list, shows the header, writes the first five titles into five labels and wires six icons to
 * HotHospitalClickListener. Those click listeners later read the stored list by index, so the
 * order of the label slots and the list positions must stay aligned.
 */
package com.cn.galrivio.ehealth.activity.search;

import android.view.View;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.bean.searchbean.HotHospital;
import com.yunmall.ymsdk.net.callback.ResponseCallbackImpl;

final class HotHospitalCallback extends ResponseCallbackImpl<HotHospital> {
    private final DoctorSearchActivity activity;

    HotHospitalCallback(DoctorSearchActivity activity) {
        this.activity = activity;
    }

    /**
     * Failures do nothing, so this callback never makes the header visible.
     */
    public final void onFailed(Throwable paramThrowable, int paramInt) {
    }

    public final void onSuccess(HotHospital paramObject) {
        // Only code 1 counts as success, and any other code leaves the header and labels
        // untouched.
        if (paramObject.getCode() == 1) {
            this.activity.hotHospitals = paramObject.getData();
            this.activity.hotHeader.setVisibility(View.VISIBLE);
            // Indexes 0 to 4 need at least five hospitals, and a shorter list throws
            // IndexOutOfBoundsException before any icon gets a listener.
            this.activity.hotLabel1.setText(this.activity.hotHospitals.get(0).getTitle());
            this.activity.hotLabel2.setText(this.activity.hotHospitals.get(1).getTitle());
            this.activity.hotLabel3.setText(this.activity.hotHospitals.get(2).getTitle());
            this.activity.hotLabel4.setText(this.activity.hotHospitals.get(3).getTitle());
            this.activity.hotLabel5.setText(this.activity.hotHospitals.get(4).getTitle());
            // Each icon gets its own listener instance, and the listener tells the icons apart by
            // view id.
            this.activity.findViewById(R.id.hot_icon_1).setOnClickListener(new HotHospitalClickListener(this.activity, (byte) 0));
            this.activity.findViewById(R.id.hot_icon_2).setOnClickListener(new HotHospitalClickListener(this.activity, (byte) 0));
            this.activity.findViewById(R.id.hot_icon_3).setOnClickListener(new HotHospitalClickListener(this.activity, (byte) 0));
            this.activity.findViewById(R.id.hot_icon_4).setOnClickListener(new HotHospitalClickListener(this.activity, (byte) 0));
            this.activity.findViewById(R.id.hot_icon_5).setOnClickListener(new HotHospitalClickListener(this.activity, (byte) 0));
            this.activity.findViewById(R.id.hot_icon_6).setOnClickListener(new HotHospitalClickListener(this.activity, (byte) 0));
        }
    }
}
