/*
 * Click handler that finishes the CaseDetailsActivity it was built with, setting no result before
 * finishing.
 */
package com.cn.galrivio.ehealth.activity.caselist;

import android.view.View;

final class CloseCaseDetailsListener implements View.OnClickListener {

    CloseCaseDetailsListener(CaseDetailsActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.finish();
    }

    final CaseDetailsActivity activity;
}
