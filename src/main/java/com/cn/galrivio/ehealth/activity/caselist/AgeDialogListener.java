package com.cn.galrivio.ehealth.activity.caselist;

import com.cn.galrivio.ehealth.view.dialoginterface.DialogInterface;

import java.util.Calendar;

    ///年龄提示框的监听
    final class AgeDialogListener implements DialogInterface
    {

        /**
         * Expects birthdayView to hold three dash-separated numbers, year first. Fewer parts or
         * non-digits throw.
         */
        @Override
        public final void OnOneClick()
        {
            activity.ageEdit.setFocusable(true);
            activity.ageEdit.setFocusableInTouchMode(true);
            activity.ageEdit.requestFocus();
            Calendar calendar = Calendar.getInstance();
            int i = calendar.get(Calendar.YEAR);
            // Calendar months count from 0, hence the +1 before comparing with the birthday month.
            int j = calendar.get(Calendar.MONTH) + 1;
            int k = calendar.get(Calendar.DAY_OF_MONTH);
            String s = activity.birthdayView.getText().toString();
            String as[] = s.split("-");
            int l = Integer.valueOf(as[0]).intValue();
            int i1 = Integer.valueOf(as[1]).intValue();
            int j1 = Integer.valueOf(as[2]).intValue();
            l = i - l;
            i1 = j - i1;
            // One year is taken off when this month is before the birth month, or is the birth
            // month and today is before the birth day. Example: a gap of
            // 34 years with birth month 8 and current month 3 gives 33. A gap of zero or less
            // gives "0".
            if (l > 0)
            {
                if (i1 > 0 || (i1 == 0 && k >= j1))
                {
                    activity.ageEdit.setText(String.valueOf(l));
                } else
                {
                    l--;
                    activity.ageEdit.setText(String.valueOf(l));
                }
            } else
            {
                activity.ageEdit.setText("0");
            }
            // Puts the cursor after the text.
            activity.ageEdit.setSelection(activity.ageEdit.length());
        }

        @Override
        public final void OnTwoClick()
        {
        }

        @Override
        public final void OnThreeClick()
        {
        }

        @Override
        public final void OnFourClick()
        {
        }

        @Override
        public final void OnFiveClick()
        {
        }

        @Override
        public final void OnSixClick()
        {
        }

        AgeDialogListener(PatientInformationActivity patientinformationactivity)
        {
            activity = patientinformationactivity;
        }

        final PatientInformationActivity activity;
    }
