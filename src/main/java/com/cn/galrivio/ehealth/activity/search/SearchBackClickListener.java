/*
 * Closes SearchActivity by calling finish() when its back control is tapped.
 */
package com.cn.galrivio.ehealth.activity.search;

import android.view.View;

final class SearchBackClickListener implements View.OnClickListener {
    private final SearchActivity activity;

    SearchBackClickListener(SearchActivity activity) {
        this.activity = activity;
    }
    /**
     * 返回按键
     */
    public final void onClick(View paramView) {
        this.activity.finish();
    }
}
