/*
 * Switches the case details between two modes and reloads them. refreshing holds the current mode:
 * true goes with pageIndex 1 and the "时间↑" label, false with pageIndex 2 and "时间↓". Each click
 * changes mode and then calls loadCaseDetails with the same caseId.
 */
package com.cn.galrivio.ehealth.activity.caselist;

import android.view.View;

    ///排序按钮点击监听
    class SortToggleClickListener
        implements android.view.View.OnClickListener
    {

        @Override
        public final void onClick(View view)
        {
            if (activity.refreshing)
            {
                activity.refreshing = false;
                activity.pageIndex = 2;
                activity.submitButton.setText("时间↓");
                // On both branches the flag, pageIndex and label are updated before the reload
                // call.
                activity.loadCaseDetails(activity.caseId);
                return;
            } else
            {
                activity.refreshing = true;
                activity.pageIndex = 1;
                activity.submitButton.setText("时间↑");
                activity.loadCaseDetails(activity.caseId);
                return;
            }
        }

        SortToggleClickListener(CaseDetailsActivity casedetailsactivity)
        {
            activity = casedetailsactivity;
        }

        final CaseDetailsActivity activity;
    }
