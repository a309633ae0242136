/*
 * Receives the speech engine's initialization result, and onInit ignores the status code, so a
 * failed init is not reported here.
 */
package com.cn.galrivio.ehealth.activity.search;

import com.iflytek.cloud.InitListener;

final class SpeechInitListener implements InitListener {

    private final DoctorSearchActivity activity;

    SpeechInitListener(DoctorSearchActivity activity) {
        this.activity = activity;
    }

    public final void onInit(int paramInt) {
    }
}
