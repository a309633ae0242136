/*
 * On click shows the case choice dialog over MyCaseActivity, handing it a new
 * CaseListDialogHandler that wraps this listener each time.
 */
package com.cn.galrivio.ehealth.activity.caselist;

import android.view.View;

import com.cn.galrivio.ehealth.view.dialog.CaseChoiceDiaolg;

final class CaseChoiceClickListener implements View.OnClickListener {

    public CaseChoiceClickListener(MyCaseActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        CaseChoiceDiaolg.caseDialog(activity, new CaseListDialogHandler(this));
    }

    final MyCaseActivity activity;
}
