/*
 * Implements press-to-talk on the voice button. Pressing hides the voice and listening layouts,
 * starts the ripple, clears the old result and begins listening. Releasing or cancelling stops
 * listening only while enabled is still set.
 */
package com.cn.galrivio.ehealth.activity.search;

import android.view.MotionEvent;
import android.view.View;

final class VoiceTouchListener implements View.OnTouchListener {
    private final DoctorSearchActivity activity;

    VoiceTouchListener(DoctorSearchActivity activity) {
        this.activity = activity;
    }

    public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        switch (paramMotionEvent.getAction()) {
            // 0 is MotionEvent.ACTION_DOWN, which starts a new recognition on each press.
            case 0:
                this.activity.voiceLayout.setVisibility(View.GONE);
                this.activity.listeningLayout.setVisibility(View.GONE);
                this.activity.rippleBackground.startRippleAnimation();
                this.activity.resultText.setText("");
                DoctorSearchActivity.startListening(activity);
                return true;
            // 3 is ACTION_CANCEL, handled like a release so an interrupted gesture still stops
            // listening.
            case 3:
                if (this.activity.enabled) {
                    this.activity.rippleBackground.stopRippleAnimation();
                    this.activity.speechRecognizer.stopListening();
                    DoctorSearchActivity.showTip(activity, "停止听写");
                }
                return true;
            // 1 is ACTION_UP.
            case 1:
                if (this.activity.enabled) {
                    this.activity.rippleBackground.stopRippleAnimation();
                    this.activity.speechRecognizer.stopListening();
                    DoctorSearchActivity.showTip(activity, "停止听写");
                }
                return true;
        }
        // Returning true for every action, including moves, keeps this view receiving the rest of
        // the gesture.
        return true;
    }
}
