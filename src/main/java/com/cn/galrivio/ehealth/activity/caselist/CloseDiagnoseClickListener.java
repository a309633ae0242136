/*
 * Click handler that finishes the DiagnoseActivity it was built with, setting no result before
 * finishing.
 */
package com.cn.galrivio.ehealth.activity.caselist;

import android.view.View;

final class CloseDiagnoseClickListener implements View.OnClickListener {

    CloseDiagnoseClickListener(DiagnoseActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.finish();
    }

    final DiagnoseActivity activity;
}
