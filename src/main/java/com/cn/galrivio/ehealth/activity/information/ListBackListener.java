/*
 * Closes the information list when back is tapped, first hiding the soft keyboard with the tapped
 * view's window token so it does not linger after finish.
 */
package com.cn.galrivio.ehealth.activity.information;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class ListBackListener implements View.OnClickListener {
    final InformationListActivity activity;

    ListBackListener(InformationListActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View paramView) {
        ((InputMethodManager) this.activity.getSystemService("input_method"))
                .hideSoftInputFromWindow(paramView.getWindowToken(), 0);
        this.activity.finish();
    }
}
