package com.cn.galrivio.ehealth.activity.caselist;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialogListener;

final class IllConditionRecognizerListener implements RecognizerDialogListener {

    IllConditionRecognizerListener(IllConditionActivity activity) {
        this.activity = activity;
    }

    public final void onError(SpeechError error) {
        IllConditionActivity.showMessage(activity, error.getPlainDescription(true));
    }

    /**
     * Each dialog result goes to deliverRecognizerResult whatever the flag says. Errors go to
     * showMessage as their plain description.
     */
    public final void onResult(RecognizerResult result, boolean flag) {
        IllConditionActivity.deliverRecognizerResult(activity, result);
    }

    final IllConditionActivity activity;
}
