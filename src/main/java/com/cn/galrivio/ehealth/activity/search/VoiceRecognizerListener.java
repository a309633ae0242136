/*
 * Relays speech recognizer callbacks to DoctorSearchActivity. It shows start and end tips, stops
 * the ripple when speech ends, shows the listening layout again on error and passes each result to
 * showVoiceResult.
 */
package com.cn.galrivio.ehealth.activity.search;

import android.os.Bundle;
import android.view.View;

import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

final class VoiceRecognizerListener implements RecognizerListener {
    private final DoctorSearchActivity activity;

    VoiceRecognizerListener(DoctorSearchActivity activity) {
        this.activity = activity;
    }

    public final void onBeginOfSpeech() {
        DoctorSearchActivity.showTip(this.activity, "开始说话");
    }

    public final void onEndOfSpeech() {
        this.activity.rippleBackground.stopRippleAnimation();
        DoctorSearchActivity.showTip(this.activity, "结束说话");
        // Clearing enabled tells VoiceTouchListener that recognition has already ended, so a later
        // finger release or cancel skips stopping it a second time.
        this.activity.enabled = false;
    }

    public final void onError(SpeechError paramSpeechError) {
        this.activity.listeningLayout.setVisibility(View.VISIBLE);
    }

    public final void onEvent(int paramInt1, int paramInt2, int paramInt3, Bundle paramBundle) {
    }
    /**
     * 分析识别结果
     */
    public final void onResult(RecognizerResult paramRecognizerResult, boolean paramBoolean) {
        // Every result is forwarded, whether or not paramBoolean marks it as the last one.
        DoctorSearchActivity.showVoiceResult(this.activity, paramRecognizerResult);
    }

    public final void onVolumeChanged(int paramInt, byte[] paramArrayOfByte) {
    }
}
