/*
 * When the hospital popup closes, checks the radio button held in sortButton, whatever the popup's
 * outcome.
 */
package com.cn.galrivio.ehealth.activity.search;

import android.widget.PopupWindow;

/**
 * 选择医院页面消失监听
 */
final class PopupDismissListener implements PopupWindow.OnDismissListener {

	final SearchActivity activity;

	PopupDismissListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDismiss() {
		activity.sortButton.setChecked(true);
	}
}
