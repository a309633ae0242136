/*
 * Array wheel adapter for the department picker. It shows items in the default typeface at text
 * size 18 and records the last position it built a view for.
 */
package com.cn.galrivio.ehealth.activity.caselist;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yunmall.ymsdk.widget.wheel.WheelView;
import com.yunmall.ymsdk.widget.wheel.adpters.ArrayWheelAdapter;

    class TextWheelAdapter extends ArrayWheelAdapter<String>
    {

        @Override
        protected final void configureTextView(TextView textview)
        {
            // super runs first so the library's styling is applied, and then the typeface replaces
            // it.
            super.configureTextView(textview);
            textview.setTypeface(Typeface.DEFAULT);
        }

        @Override
        public final View getItem(int i, View view, ViewGroup viewgroup)
        {
            // selectedIndex is the last row that getItem built a view for. It need not be the row
            // the wheel has selected.
            selectedIndex = i;
            return super.getItem(i, view, viewgroup);
        }

        /**
         * Written only by getItem.
         */
        int selectedIndex;
        WheelView wheel;
        final PatientInformationActivity activity;

        public TextWheelAdapter(PatientInformationActivity patientinformationactivity, Context context, String as[], WheelView wheelview)
        {
            super(context, as);
            activity = patientinformationactivity;
            wheel = wheelview;
            // Set in the constructor so it applies before any item view is built.
            setTextSize(18);
        }
    }
