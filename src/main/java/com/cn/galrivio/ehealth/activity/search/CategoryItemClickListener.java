/*
 * Handles taps in the department column of the filter popup that SearchActivity opens. Row 0
 * clears the department filter, closes the popup and reloads page 1 of doctors with the current
 * hospital and category. Any other row fills the popup's second list with that department's
 * children and installs a SubCategoryItemClickListener, which makes the final choice and sends the
 * request.
 */
package com.cn.galrivio.ehealth.activity.search;

import android.view.View;
import android.widget.AdapterView;

import com.cn.galrivio.ehealth.adapter.search.CategoryAdatper;

/**
 * 选择科室id
 */
final class CategoryItemClickListener implements AdapterView.OnItemClickListener {

    final SearchActivity activity;

    CategoryItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {

        // 点击全部科室的时候
        if (position == 0) {
            activity.popupWindow.dismiss();
            activity.departmentButton.setText(activity.departments.get(position).getTitle());
            // Zero is the value onCreate sends for an unfiltered department, so the request below
            // drops that filter.
            activity.departmentId = 0;
            activity.requestHistoryData(1, activity.hospitalId, activity.departmentId,
                    activity.categoryId);
        } else {
            // 点击其他科室时显示子科室
            activity.childDepartments = activity.departments.get(position)
                    .getSon();
            activity.subListView.setAdapter(new CategoryAdatper(activity,
                    activity.childDepartments));
            activity.subListView.setOnItemClickListener(new SubCategoryItemClickListener(this));
        }
    }

}
