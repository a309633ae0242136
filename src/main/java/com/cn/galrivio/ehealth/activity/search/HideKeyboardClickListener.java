/*
 * Hides the soft keyboard for the tapped view's window, then queues message 10 on the activity's
 * handler.
 */
package com.cn.galrivio.ehealth.activity.search;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class HideKeyboardClickListener implements View.OnClickListener {
    private final DoctorSearchActivity activity;

    HideKeyboardClickListener(DoctorSearchActivity activity) {
        this.activity = activity;
    }
    /**
     * 点击时隐藏键盘
     */
    public final void onClick(View paramView) {
        ((InputMethodManager) this.activity.getSystemService("input_method")).hideSoftInputFromWindow(paramView.getWindowToken(), 0);
        // The message is queued after the hide request, so the handler receives it about 300 ms
        // after the keyboard was asked to close.
        this.activity.handler.sendEmptyMessageDelayed(10, 300L);
    }
}
