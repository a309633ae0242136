/*
 * Toggles the agreement checkbox: each click flips the activity's agreed flag and swaps the
 * checkbox and submit-button backgrounds to match, and RegisterSubmitClickListener refuses to
 * submit while agreed is false.
 */
package com.cn.galrivio.ehealth.activity.register;

import android.view.View;

import com.cn.galrivio.ehealth.R;

class RegisterAgreeToggleListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterAgreeToggleListener(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override
    public void onClick(View view) {
        // Currently agreed, so switch to the unchecked look and stop.
        if (activity.agreed) {
            activity.agreeImageView.setBackgroundResource(R.drawable.register_checkbox_bg_unchecked);
            activity.submitBtn.setBackgroundResource(R.drawable.button_selector);
            activity.agreed = false;
            return;
        }
        activity.agreeImageView.setBackgroundResource(R.drawable.aim);
        activity.submitBtn.setBackgroundResource(R.drawable.register_bt_checked_bg);
        activity.agreed = true;
    }
}
