/*
 * Closes the department dialog without writing the choice into a text view. It resets the
 * activity's index to 0, so the next department change starts from a known row.
 */
package com.cn.galrivio.ehealth.activity.caselist;

import android.app.Dialog;
import android.view.View;

    class DialogDismissClickListener
        implements android.view.View.OnClickListener
    {

        @Override
        public final void onClick(View view)
        {
            dialog.dismiss();
            activity.index = 0;
        }

        final PatientInformationActivity activity;
        final Dialog dialog;

        DialogDismissClickListener(PatientInformationActivity patientinformationactivity, Dialog dialog1)
        {
            activity = patientinformationactivity;
            dialog = dialog1;
        }
    }
