/*
 * Closes DoctorSearchActivity by calling finish() when its back button is tapped.
 */
package com.cn.galrivio.ehealth.activity.search;

import android.view.View;

final class DoctorBackClickListener implements View.OnClickListener {
    private final DoctorSearchActivity activity;

    DoctorBackClickListener(DoctorSearchActivity activity) {
        this.activity = activity;
    }
    /**
     * 返回按钮点击
     */
    public final void onClick(View paramView) {
        this.activity.finish();
    }
}
