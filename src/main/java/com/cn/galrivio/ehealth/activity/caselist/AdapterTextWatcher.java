/*
 * Keeps the activity's symptoms list in step with one row's EditText: on each text change the
 * trimmed text replaces the entry at this row's position.
 */
package com.cn.galrivio.ehealth.activity.caselist;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

final class AdapterTextWatcher implements TextWatcher {

    public AdapterTextWatcher(DiagnoseActivity.DiagnoseAdapter adapter, int position, EditText editText) {
        this.adapter = adapter;
        this.position = position;
        this.editText = editText;
    }

    public final void afterTextChanged(Editable s) {
    }

    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Comparing first skips the remove-and-add when nothing changed after trimming, e.g.
        // typing a trailing space after "cough" leaves the list alone. The position must still
        // index symptoms, or get throws.
        if (!adapter.activity.symptoms.get(position).toString().equals(editText.getText().toString().trim())) {
            adapter.activity.symptoms.remove(position);
            adapter.activity.symptoms.add(position, editText.getText().toString().trim());
        }
    }

    private DiagnoseActivity.DiagnoseAdapter adapter;
    private int position;
    private EditText editText;
}
