/*
 * When its popup is dismissed, sets SearchActivity's sortButton back to checked, the same action
 * FilterPopupDismissListener takes.
 */
package com.cn.galrivio.ehealth.activity.search;

import android.widget.PopupWindow;

final class SortPopupDismissListener implements PopupWindow.OnDismissListener {
    private final SearchActivity activity;

    SortPopupDismissListener(SearchActivity activity) {
        this.activity = activity;
    }

    public final void onDismiss() {
        this.activity.sortButton.setChecked(true);
    }
}
