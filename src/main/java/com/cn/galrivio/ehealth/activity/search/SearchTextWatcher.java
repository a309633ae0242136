/*
 * Keeps DoctorSearchActivity in step with the search box. After each edit it filters the history
 * by the trimmed text, and during edits it swaps the side button icon between voice and clear.
 */
package com.cn.galrivio.ehealth.activity.search;

import android.text.Editable;
import android.text.TextWatcher;

import com.cn.galrivio.ehealth.R;

final class SearchTextWatcher implements TextWatcher {
    private final DoctorSearchActivity activity;

    SearchTextWatcher(DoctorSearchActivity activity) {
        this.activity = activity;
    }

    public final void afterTextChanged(Editable paramEditable) {
        // The text is trimmed before it is passed on, so typing only spaces filters as if the box
        // were empty.
        DoctorSearchActivity.filterHistory(activity, paramEditable.toString().trim());
    }

    public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
    }
    /**
     * 搜索框文字变动函数
     */
    public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
        // It reads the field rather than the CharSequence argument, and empty input shows the
        // voice icon, which matches ClearClickListener switching to voice mode on empty input.
        if (this.activity.searchInput.getText().toString().length() == 0) {
            this.activity.clearInputButton.setImageResource(R.drawable.btn_voice_default);
        } else {
            this.activity.clearInputButton.setImageResource(R.drawable.clear_input_selector);
        }
    }
}
