/*
 * Deletes the history keyword at a fixed row position through removeHistory, takes it out of the
 * adapter's list and redraws the list.
 */
package com.cn.galrivio.ehealth.activity.search;

import android.view.View;

final class HistoryDeleteClickListener implements View.OnClickListener {
    private final DoctorSearchActivity.HistorySearchAdapter adapter;
    private final int position;

    HistoryDeleteClickListener(DoctorSearchActivity.HistorySearchAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    /**
     * 删除历史记录条目
     */
    public final void onClick(View paramView) {
        DoctorSearchActivity.removeHistory(this.adapter.activity, this.adapter.keyWords.get(this.position));
        // Removal is by value, so the first entry equal to the keyword is removed, even when
        // duplicates exist.
        this.adapter.keyWords.remove(this.adapter.keyWords.get(this.position));
        this.adapter.notifyDataSetChanged();
    }
}
