package com.cn.galrivio.ehealth.activity.caselist;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialogListener;

/**
 * Each dialog result goes to deliverRecognizerResult whatever the flag says. Errors are shown as
 * their plain description in a long toast.
 */
final class DiagnoseRecognizerListener implements RecognizerDialogListener {

    public DiagnoseRecognizerListener(DiagnoseActivity activity) {
        this.activity = activity;
    }

    public final void onError(SpeechError error) {
        DiagnoseActivity.showLongToast(activity, error.getPlainDescription(true));
    }

    public final void onResult(RecognizerResult result, boolean flag) {
        DiagnoseActivity.deliverRecognizerResult(activity, result);
    }

    private DiagnoseActivity activity;
}
