/*
 * Click handler that finishes the MyCaseActivity it was built with, setting no result first.
 */
package com.cn.galrivio.ehealth.activity.caselist;

import android.view.View;

final class CloseMyCaseListener implements View.OnClickListener {

    CloseMyCaseListener(MyCaseActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.finish();
    }

    private MyCaseActivity activity;
}
