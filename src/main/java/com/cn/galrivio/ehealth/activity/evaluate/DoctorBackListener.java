/*
 * Handles the back button of EvaluateDoctorActivity by hiding the soft keyboard for the clicked
 * view's window and then finishing that activity.
 */
package com.cn.galrivio.ehealth.activity.evaluate;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 医生评估----返回监听
 *
 */
final class DoctorBackListener implements View.OnClickListener {

    final EvaluateDoctorActivity activity;

    DoctorBackListener(EvaluateDoctorActivity activity) {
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
