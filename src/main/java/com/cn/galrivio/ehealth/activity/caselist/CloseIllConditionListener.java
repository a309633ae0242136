/*
 * Click handler that finishes the IllConditionActivity it was built with, setting no result before
 * finishing.
 */
package com.cn.galrivio.ehealth.activity.caselist;

import android.view.View;

final class CloseIllConditionListener implements View.OnClickListener {

    public CloseIllConditionListener(IllConditionActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.finish();
    }

    final IllConditionActivity activity;
}
