/*
 * On click, passes DoctorSearchActivity to its static clearHistory helper without reading the
 * clicked view.
 */
package com.cn.galrivio.ehealth.activity.search;

import android.view.View;

final class SearchClickListener implements View.OnClickListener {
    private final DoctorSearchActivity activity;

    SearchClickListener(DoctorSearchActivity activity) {
        this.activity = activity;
    }
    /**
     * 搜索按钮点击
     */
    public final void onClick(View view) {
        DoctorSearchActivity.clearHistory(activity);
    }
}
