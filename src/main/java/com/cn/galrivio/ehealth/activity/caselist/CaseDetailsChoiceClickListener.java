/*
 * Opens the recording or photo choice dialog for a case-details screen when its view is tapped,
 * and hands the dialog a CaseChoiceDialogListener built around this listener.
 */
package com.cn.galrivio.ehealth.activity.caselist;

import android.view.View;

import com.cn.galrivio.ehealth.view.dialog.CaseChoiceDiaolg;

    ///选择录音，拍照的弹出层监听
    class CaseDetailsChoiceClickListener
        implements android.view.View.OnClickListener
    {

        @Override
        public final void onClick(View view)
        {
            // The dialog listener reaches the activity and caseId through this object.
            CaseChoiceDiaolg.baseDialog(activity, new CaseChoiceDialogListener(this));
        }

        CaseDetailsChoiceClickListener(CaseDetailsActivity casedetailsactivity)
        {
            activity = casedetailsactivity;
        }

        /**
         * Set once by the constructor and never reassigned.
         */
        final CaseDetailsActivity activity;
    }
