/*
 * Selects time-first sorting: it closes the popup, labels the category button, sets categoryId to
 * 2 and reloads page 1 with the current hospital and department filters.
 */
package com.cn.galrivio.ehealth.activity.search;

import android.view.View;

final class TimeSortClickListener implements View.OnClickListener {
    private final SearchActivity activity;

    TimeSortClickListener(SearchActivity activity){
        this.activity = activity;
    }

    public final void onClick(View paramView) {
        this.activity.popupWindow.dismiss();
        this.activity.categoryButton.setText("时间优先");
        this.activity.categoryId = 2;
        this.activity.requestHistoryData(1, this.activity.hospitalId, this.activity.departmentId, this.activity.categoryId);
    }
}
