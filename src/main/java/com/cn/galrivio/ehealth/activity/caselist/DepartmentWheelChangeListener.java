package com.cn.galrivio.ehealth.activity.caselist;

import android.content.Context;

import com.yunmall.ymsdk.widget.wheel.OnWheelChangedListener;
import com.yunmall.ymsdk.widget.wheel.WheelView;

    ///科室选择select的 一级变化监听
    class DepartmentWheelChangeListener
        implements OnWheelChangedListener
    {

        /**
         * j is the new department row. firstWheel is reloaded with that row's children and reset
         * to 0, so name and departmentId start from child 0 when the row has children. index is
         * set first, so the child wheel's listener, which these calls may fire, reads the new row.
         */
        @Override
        public final void onChanged(WheelView wheelview, int i, int j)
        {
            activity.index = j;
            String[] row = items[j] != null ? items[j] : new String[0];
            firstWheel.setViewAdapter(new TextWheelAdapter(activity, context, row, firstWheel));
            secondWheel.setCurrentItem(j);
            firstWheel.setCurrentItem(0);
            if (row.length > 0)
            {
                activity.subDepartmentName = row[0];
                activity.departmentId = activity.subDepartmentIds[activity.index][0];
            }
        }

        final PatientInformationActivity activity;
        final WheelView firstWheel;
        final String items[][];
        final Context context;
        final WheelView secondWheel;

        DepartmentWheelChangeListener(PatientInformationActivity patientinformationactivity, WheelView wheelview, Context context1, String as[][], WheelView wheelview1)
        {
            activity = patientinformationactivity;
            firstWheel = wheelview;
            context = context1;
            items = as;
            secondWheel = wheelview1;
        }
    }
