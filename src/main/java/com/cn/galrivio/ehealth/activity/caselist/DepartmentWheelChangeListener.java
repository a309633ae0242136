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
         * to 0, so name and departmentId always start from child 0. index is set before the two
         * reads that use it.
         */
        @Override
        public final void onChanged(WheelView wheelview, int i, int j)
        {
            firstWheel.setViewAdapter(new TextWheelAdapter(activity, context, items[j], firstWheel));
            secondWheel.setCurrentItem(j);
            firstWheel.setCurrentItem(0);
            activity.index = j;
            activity.subDepartmentName = items[activity.index][0];
            activity.departmentId = activity.subDepartmentIds[activity.index][0];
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
