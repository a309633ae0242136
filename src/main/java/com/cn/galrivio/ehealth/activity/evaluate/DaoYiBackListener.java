/*
 * Handles the back button of EvaluateDaoYiActivity by hiding the soft keyboard for the clicked
 * view's window and then finishing that activity.
 */
package com.cn.galrivio.ehealth.activity.evaluate;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 导医评估----返回监听
 *
 */
final class DaoYiBackListener implements View.OnClickListener {

    final EvaluateDaoYiActivity activity;

    DaoYiBackListener(EvaluateDaoYiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        InputMethodManager manager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden before finish, using the window token of the clicked view.
        manager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        activity.finish();
    }
}
