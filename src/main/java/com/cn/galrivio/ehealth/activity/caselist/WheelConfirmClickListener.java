/*
 * Confirms the department dialog. It writes the chosen sub-department name into the given text
 * view, closes the dialog and resets index to 0. Only the name is written here, because
 * departmentId is set by the wheel listeners while the user scrolls.
 */
package com.cn.galrivio.ehealth.activity.caselist;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

    ///wheel选择select框的确定监听
    class WheelConfirmClickListener
        implements android.view.View.OnClickListener
    {

        @Override
        public final void onClick(View view)
        {
            // If no wheel was moved, subDepartmentName keeps the value it held before the dialog
            // opened.
            textView.setText(activity.subDepartmentName);
            dialog.dismiss();
            activity.index = 0;
        }

        final PatientInformationActivity activity;
        final TextView textView;
        final Dialog dialog;

        WheelConfirmClickListener(PatientInformationActivity patientinformationactivity, TextView textview, Dialog dialog1)
        {
            activity = patientinformationactivity;
            textView = textview;
            dialog = dialog1;
        }
    }
