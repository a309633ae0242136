/*
 * Runs a search when the keyboard's search action fires and the trimmed input is not blank,
 * handing the keyword to saveAndSearch.
 */
package com.cn.galrivio.ehealth.activity.search;

import android.view.KeyEvent;
import android.widget.TextView;

final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    private final DoctorSearchActivity activity;

    SearchEditorActionListener(DoctorSearchActivity activity) {
        this.activity = activity;
    }
    /**
     * 搜索数据
     */
    public final boolean onEditorAction(TextView paramTextView, int paramInt, KeyEvent paramKeyEvent) {
        // 3 is EditorInfo.IME_ACTION_SEARCH, and every other action id is ignored.
        if (paramInt == 3) {
            if (this.activity.searchInput.getText().toString().trim().length() > 0) {
                DoctorSearchActivity.saveAndSearch(activity, this.activity.searchInput.getText().toString().trim());
            }
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false;
    }
}
