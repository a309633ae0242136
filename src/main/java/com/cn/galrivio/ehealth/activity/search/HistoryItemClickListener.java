/*
 * Searches again with a tapped history row: the keyword is put in the input box and SearchActivity
 * is opened.
 */
package com.cn.galrivio.ehealth.activity.search;

import android.view.View;
import android.widget.AdapterView;

/**
 * 历史点击监听
 */
final class HistoryItemClickListener implements AdapterView.OnItemClickListener {

    final DoctorSearchActivity activity;

    HistoryItemClickListener(DoctorSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // Position 0 is the header row added in onCreate, so row 1 maps to filteredHistory index
        // 0.
        String keyword = activity.filteredHistory.get(position - 1);
        activity.searchInput.setText(keyword);
        activity.startSearchActivity(keyword);
    }
}
