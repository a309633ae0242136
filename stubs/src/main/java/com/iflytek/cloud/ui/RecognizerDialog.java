// Stand-in for the iFlytek speech SDK: the built-in dictation dialog. No speech service is
// there, so show() opens nothing and reports that to the listener's onError instead.
package com.iflytek.cloud.ui;

import android.app.Dialog;
import android.content.Context;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;

public class RecognizerDialog extends Dialog {

    private RecognizerDialogListener listener;

    public RecognizerDialog(Context context, InitListener initListener) {
        super(context);
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        if (listener != null) {
            listener.onError(new SpeechError(ErrorCode.ERROR_NO_SPEECH_SERVICE, "语音识别服务不可用"));
        }
    }
}
