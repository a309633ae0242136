/*
 * Back-button handler for the doctor list: it hides the soft keyboard attached to the tapped
 * view's window, then finishes the activity.
 */
package com.cn.galrivio.ehealth.activity.finddoctor;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class BackClickListener implements View.OnClickListener {
    final DoctorListActivity activity;

    BackClickListener(DoctorListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        InputMethodManager im = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 asks for no extra hide options, and the keyboard is closed before the activity
        // ends.
        im.hideSoftInputFromWindow(v.getWindowToken(), 0);
        activity.finish();
    }
}
