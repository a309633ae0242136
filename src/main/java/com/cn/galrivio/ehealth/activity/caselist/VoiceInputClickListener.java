/*
 * Starts voice input for one symptom row: it saves the row's current text as pendingText, resets
 * count and clears earlier result segments, sets asr_ptt to 0 and shows the recognizer dialog with
 * a VoiceResultListener for this row.
 */
package com.cn.galrivio.ehealth.activity.caselist;

import android.view.View;
import android.widget.EditText;

final class VoiceInputClickListener implements View.OnClickListener {

    public VoiceInputClickListener(DiagnoseActivity.DiagnoseAdapter adapter, EditText editText, int position) {
        this.adapter = adapter;
        this.editText = editText;
        this.position = position;
    }

    public final void onClick(View v) {
        if (editText.getText().toString() !=null){
            adapter.activity.pendingText = editText.getText().toString();
        }
        // Count 1 lets only the first final result be inserted, since the result listener raises
        // it to 2 then.
        adapter.activity.count = 1;
        adapter.activity.results.clear();
        adapter.activity.recognizer.setParameter("asr_ptt", "0");
        adapter.activity.recognizerDialog.setListener(new VoiceResultListener(this));
        adapter.activity.recognizerDialog.show();
    }

    final DiagnoseActivity.DiagnoseAdapter adapter;
    final EditText editText;
    final int position;
}
