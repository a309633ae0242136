/*
 * Finishes PatientInformationActivity on click. No result is set here, unlike the save path, which
 * sets result 10 before it finishes.
 */
package com.cn.galrivio.ehealth.activity.caselist;

import android.view.View;

    ///结束按钮监听
    class FinishClickListener
        implements android.view.View.OnClickListener
    {

        @Override
        public final void onClick(View view)
        {
            activity.finish();
        }

        FinishClickListener(PatientInformationActivity patientinformationactivity)
        {
            activity = patientinformationactivity;
        }

        final PatientInformationActivity activity;
    }
