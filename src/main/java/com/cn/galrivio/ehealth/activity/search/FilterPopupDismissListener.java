/*
 * When its popup is dismissed, sets SearchActivity's sortButton back to checked, the same action
 * SortPopupDismissListener takes.
 */
package com.cn.galrivio.ehealth.activity.search;

import android.widget.PopupWindow;

final class FilterPopupDismissListener implements PopupWindow.OnDismissListener {
    private final SearchActivity activity;

    FilterPopupDismissListener(SearchActivity activity) {
        this.activity = activity;
    }

    public final void onDismiss() {
        this.activity.sortButton.setChecked(true);
    }
}
