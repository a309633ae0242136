/*
 * Selects highest-price sorting: it closes the popup, labels the category button, sets categoryId
 * to 3 and reloads with the current hospital and department filters.
 */
package com.cn.galrivio.ehealth.activity.search;

import android.view.View;

final class PriceDescClickListener implements View.OnClickListener {
    private final SearchActivity activity;

    PriceDescClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View paramView) {
        this.activity.popupWindow.dismiss();
        this.activity.categoryButton.setText("价格最高");
        this.activity.categoryId = 3;
        // It requests page 1 because the sort order changed.
        this.activity.requestHistoryData(1, this.activity.hospitalId, this.activity.departmentId, this.activity.categoryId);
    }
}
