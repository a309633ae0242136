/*
 * Closes the guide screen from the header back area, without the title-state check that onKeyDown
 * applies.
 */
package com.cn.galrivio.ehealth.activity.intelligence;

import android.view.View;

final class GuideBackClickListener implements View.OnClickListener {
    final GuideDiagnoseActivity activity;

    GuideBackClickListener(GuideDiagnoseActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View paramView) {
        this.activity.finish();
    }
}
