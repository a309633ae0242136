// Stand-in for the iFlytek speech SDK: a dictation recognizer. It keeps its parameters, but no
// speech service is there: every startListening reports that through the listener's onError.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {

    private final Map<String, String> parameters = new HashMap<String, String>();

    private SpeechRecognizer() {
    }

    /** Creates a recognizer; the init listener is told SUCCESS later on the main thread. */
    public static SpeechRecognizer createRecognizer(Context context, final InitListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    listener.onInit(ErrorCode.SUCCESS);
                }
            });
        }
        return new SpeechRecognizer();
    }

    /** Sets a parameter; PARAMS with null clears them all. */
    public boolean setParameter(String key, String value) {
        if (SpeechConstant.PARAMS.equals(key) && value == null) {
            parameters.clear();
        } else if (value == null) {
            parameters.remove(key);
        } else {
            parameters.put(key, value);
        }
        return true;
    }

    /** Reports at once to the listener that no speech service is there, and returns that error code. */
    public int startListening(RecognizerListener listener) {
        SpeechError error = new SpeechError(ErrorCode.ERROR_NO_SPEECH_SERVICE, "语音识别服务不可用");
        listener.onError(error);
        return error.getErrorCode();
    }

    /** Nothing is being recorded, so there is nothing to stop. */
    public void stopListening() {
    }

    /** No session runs, so there is nothing to cancel. */
    public void cancel() {
    }

    public boolean destroy() {
        parameters.clear();
        return true;
    }
}
