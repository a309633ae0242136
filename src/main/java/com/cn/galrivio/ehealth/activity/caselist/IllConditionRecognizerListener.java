package com.cn.galrivio.ehealth.activity.caselist;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialogListener;

final class IllConditionRecognizerListener implements RecognizerDialogListener {

    IllConditionRecognizerListener(IllConditionActivity activity) {
        this.activity = activity;
    }

    public final void onError(SpeechError error) {
        IllConditionActivity.access$2400(activity, error.getPlainDescription(true));
    }

    /**
     * Each dialog result goes to access$2300 whatever the flag says. Errors go to access$2400 as
     * their plain description.
     */
    public final void onResult(RecognizerResult result, boolean flag) {
        IllConditionActivity.access$2300(activity, result);
    }

    final IllConditionActivity activity;
}
