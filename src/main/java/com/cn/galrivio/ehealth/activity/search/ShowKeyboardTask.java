/*
 * A TimerTask that, when its timer fires, asks the system input method service to show the soft
 * keyboard for DoctorSearchActivity's search box.
 */
package com.cn.galrivio.ehealth.activity.search;

import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

final class ShowKeyboardTask extends TimerTask {
    private final DoctorSearchActivity activity;

    ShowKeyboardTask(DoctorSearchActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        ((InputMethodManager)this.activity.searchInput.getContext().getSystemService("input_method")).showSoftInput(this.activity.searchInput, 0);
    }
}
