/*
 * Switches DiagnoseActivity's confirm button as the input field changes: non-blank trimmed text
 * sets the color_00abec background, attaches the activity as its click listener and sets enabled
 * true; blank text sets color_999999 and enabled false.
 */
package com.cn.galrivio.ehealth.activity.caselist;

import android.text.Editable;
import android.text.TextWatcher;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.util.EHealthApplication;

final class DiagnoseTextWatcher implements TextWatcher {

    public DiagnoseTextWatcher(DiagnoseActivity activity) {
        this.activity = activity;
    }

    public final void afterTextChanged(Editable s) {
    }

    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        final String string = activity.inputEditText.getText().toString().trim();
        if (!"".equals(string)) {
            activity.confirmButton.setBackgroundColor(EHealthApplication.getInstance().getResources().getColor(R.color.color_00abec));
            activity.confirmButton.setOnClickListener(activity);
            activity.enabled = true;
        } else {
            // The click listener set earlier stays attached; only the colour and the enabled flag
            // change. Text made only of spaces trims to "" and lands here.
            activity.confirmButton.setBackgroundColor(EHealthApplication.getInstance().getResources().getColor(R.color.color_999999));
            activity.enabled = false;
        }
    }

    final DiagnoseActivity activity;
}
