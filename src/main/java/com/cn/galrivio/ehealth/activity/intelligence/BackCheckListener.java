/*
 * Passes the show-back checkbox state straight to bodyView.setBack, so the figure follows the box
 * on every toggle.
 */
package com.cn.galrivio.ehealth.activity.intelligence;

import android.widget.CompoundButton;

final class BackCheckListener implements CompoundButton.OnCheckedChangeListener {
    final GuideDiagnoseActivity activity;

    BackCheckListener(GuideDiagnoseActivity activity) {
        this.activity = activity;
    }

    public final void onCheckedChanged(CompoundButton paramCompoundButton,
            boolean paramBoolean) {
        this.activity.bodyView.setBack(paramBoolean);
    }
}
