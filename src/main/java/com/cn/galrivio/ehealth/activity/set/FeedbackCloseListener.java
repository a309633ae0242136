/*
 * Closes the feedback screen: it hides the soft keyboard using the clicked view's window token,
 * then finishes FeedbackActivity.
 */
package com.cn.galrivio.ehealth.activity.set;

import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class FeedbackCloseListener implements View.OnClickListener {
    FeedbackCloseListener(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
        IBinder windowToken = view.getWindowToken();
        // The keyboard is hidden before finish() is called, while the clicked view still belongs
        // to the activity's window.
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
        activity.finish();
    }

    final FeedbackActivity activity;
}
