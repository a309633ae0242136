/*
 * Back handler for the hospital inside screen that first hides the soft keyboard for the clicked
 * view's window and then finishes the activity.
 */
package com.cn.galrivio.ehealth.activity.finddoctor;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class HospitalInsideCloseListener implements View.OnClickListener {
    final HospitalInsideActivity activity;

    HospitalInsideCloseListener(HospitalInsideActivity hospitalInsideActivity) {
        activity = hospitalInsideActivity;

    }

    @Override
    public final void onClick(View view) {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
        activity.finish();
    }
}
