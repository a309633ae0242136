/*
 * Applies a tapped sub-department from the popup's second list as the department filter, closes
 * the popup, and reloads page 1 with the current hospital and category. It reads childDepartments
 * through the parent listener's activity; CategoryItemClickListener sets that list just before it
 * installs this listener. An id that is not numeric throws NumberFormatException.
 */
package com.cn.galrivio.ehealth.activity.search;

import android.view.View;
import android.widget.AdapterView;

/**
 * 选择科室id
 */
final class SubCategoryItemClickListener implements AdapterView.OnItemClickListener {

    final CategoryItemClickListener parent;

    SubCategoryItemClickListener(CategoryItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onItemClick(AdapterView<?> parentView, View view,
                            int position, long id) {

        parent.activity.popupWindow.dismiss();
        parent.activity.departmentButton.setText(parent.activity.childDepartments.get(position)
                .getTitle());

        parent.activity.departmentId = Integer.parseInt(
                parent.activity.childDepartments.get(position).getId());

        parent.activity.requestHistoryData(1, parent.activity.hospitalId, parent.activity.departmentId,
                parent.activity.categoryId);
    }

}
