/*
 * Adds an age unit suffix to the age field when it loses focus and strips it again when it gains
 * focus, so the user edits a bare number but sees it with its unit. The listener reads and writes
 * only the activity's ageEdit field.
 */
package com.cn.galrivio.ehealth.activity.caselist;

import android.view.View;

    ///年龄获取焦点的监听
    class AgeFocusChangeListener
        implements android.view.View.OnFocusChangeListener
    {

        @Override
        public final void onFocusChange(View view, boolean flag)
        {
            // A false flag means focus was lost. Blank text is left as it is on both focus
            // changes.
            if (!flag)
            {
                if (!"".equals(activity.ageEdit.getText().toString().trim()))
                {
                    String s = activity.ageEdit.getText().toString().trim();
                    if (s.contains("岁"))
                    {
                        activity.ageEdit.setText(s);
                    } else
                    {
                        // Example: "34" becomes "34  岁", with two spaces before the unit.
                        activity.ageEdit.setText((new StringBuilder(String.valueOf(s))).append("  岁").toString());
                    }
                }
            } else
            if (!"".equals(activity.ageEdit.getText().toString().trim()))
            {
                String s1 = activity.ageEdit.getText().toString().trim();
                if (s1.contains("岁"))
                {
                    // Splitting "34  岁" on a single space gives "34", "" and "岁", so as[0] is the
                    // bare number. Text with the unit but no space keeps its whole text in as[0].
                    String as[] = s1.split(" ");
                    activity.ageEdit.setText(as[0]);
                }
            }
        }

        AgeFocusChangeListener(PatientInformationActivity patientinformationactivity)
        {
            activity = patientinformationactivity;
        }

        final PatientInformationActivity activity;
    }
