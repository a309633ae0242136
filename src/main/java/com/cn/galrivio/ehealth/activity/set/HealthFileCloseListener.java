/*
 * Closes the health-file screen: it hides the soft keyboard using the clicked view's window token,
 * then finishes HealthFileActivity.
 */
package com.cn.galrivio.ehealth.activity.set;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class HealthFileCloseListener implements View.OnClickListener {
    HealthFileCloseListener(HealthFileActivity healthFileActivity) {
        activity = healthFileActivity;
    }

    final HealthFileActivity activity;

    @Override
    public final void onClick(View view) {
        ((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
        activity.finish();
    }

}
