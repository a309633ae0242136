package com.cn.galrivio.ehealth.activity.caselist;

import android.text.Editable;

import com.cn.galrivio.ehealth.util.voice.JsonParser;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialogListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects recognition segments for one row, keyed by the "sn" field of each result, and writes
 * them into that row's text.
 */
final class VoiceResultListener implements RecognizerDialogListener {

    public VoiceResultListener(VoiceInputClickListener listener) {
        this.listener = listener;
    }

    public final void onError(SpeechError speecherror) {
    }

    public final void onResult(RecognizerResult results, boolean isLast) {
        String text = JsonParser.parseIatResult(results.getResultString());
        String sn = null;
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A repeated sn overwrites its entry instead of adding it twice. If parsing fails, sn
        // stays null and is used as the key. The joined text follows the iteration order of
        // results.
        listener.adapter.activity.results.put(sn, text);
        StringBuffer resultBuffer = new StringBuffer();
        for (String key : listener.adapter.activity.results.keySet()) {
            resultBuffer.append(listener.adapter.activity.results.get(key));
        }
        int index = listener.editText.getSelectionStart();
        Editable edit = listener.editText.getEditableText();
        // count rises by one per last callback up to 3 and is not reset here. Only the last
        // callback that makes it 2 inserts the joined segments at the cursor and copies the row
        // back into symptoms. The click resets it to 1, so the first final result inserts and
        // later ones change nothing.
        if (isLast && listener.adapter.activity.count <= 2) {
            listener.adapter.activity.count = listener.adapter.activity.count + 1;
            if (listener.adapter.activity.count == 2) {
                edit.insert(index, resultBuffer.toString());
                listener.adapter.activity.symptoms.remove(listener.position);
                listener.adapter.activity.symptoms.add(listener.position, listener.editText.getText().toString().trim());
            }
        }
    }

    private VoiceInputClickListener listener;
}
