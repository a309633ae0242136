/*
 * Turns a tap on one of six hot-hospital icons into a search. Icons 1 to 5 search for the title at
 * the matching index of hotHospitals, and icon 6 starts a search with an empty string.
 */
package com.cn.galrivio.ehealth.activity.search;

import android.view.View;

import com.cn.galrivio.ehealth.R;

final class HotHospitalClickListener implements View.OnClickListener {
    private final DoctorSearchActivity activity;

    private HotHospitalClickListener(DoctorSearchActivity activity) {this.activity = activity;}

    /**
     * The byte argument is ignored and only lets HotHospitalCallback reach the private
     * constructor.
     */
    HotHospitalClickListener(DoctorSearchActivity activity, byte b) {
        this(activity);
    }

    public final void onClick(View paramView) {
        switch (paramView.getId()) {
            // Any view id not listed here returns without starting a search.
            default:
                return;
            case R.id.hot_icon_1:
                this.activity.startSearchActivity(this.activity.hotHospitals.get(0).getTitle());
                return;
            case R.id.hot_icon_2:
                this.activity.startSearchActivity(this.activity.hotHospitals.get(1).getTitle());
                return;
            case R.id.hot_icon_3:
                // For example, hot_icon_3 maps to index 2, the third hospital shown in the header.
                this.activity.startSearchActivity(this.activity.hotHospitals.get(2).getTitle());
                return;
            case R.id.hot_icon_4:
                this.activity.startSearchActivity(this.activity.hotHospitals.get(3).getTitle());
                return;
            case R.id.hot_icon_5:
                this.activity.startSearchActivity(this.activity.hotHospitals.get(4).getTitle());
                return;
            case R.id.hot_icon_6:
                // Icon 6 breaks out of the switch and reaches the empty-string search below.
                break;
        }
        this.activity.startSearchActivity("");
    }
}
