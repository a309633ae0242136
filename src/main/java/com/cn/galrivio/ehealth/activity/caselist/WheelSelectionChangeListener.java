/*
 * Follows the child wheel of the department picker. On each change it stores the child's name and
 * id, taken from the row chosen by activity.index. The department wheel listener keeps that index
 * current.
 */
package com.cn.galrivio.ehealth.activity.caselist;

import com.yunmall.ymsdk.widget.wheel.OnWheelChangedListener;
import com.yunmall.ymsdk.widget.wheel.WheelView;

    ///wheel选择select框的二次 变化 监听
    class WheelSelectionChangeListener
        implements OnWheelChangedListener
    {

        @Override
        public final void onChanged(WheelView wheelview, int i, int j)
        {
            wheel.setCurrentItem(j);
            // Example: with index 2 and j 3, the name and the id both come from row 2, position 3
            // of the parallel arrays, so they always match.
            activity.subDepartmentName = items[activity.index][j];
            activity.departmentId = activity.subDepartmentIds[activity.index][j];
        }

        final PatientInformationActivity activity;
        final WheelView wheel;
        final String items[][];

        WheelSelectionChangeListener(PatientInformationActivity patientinformationactivity, WheelView wheelview, String as[][])
        {
            activity = patientinformationactivity;
            wheel = wheelview;
            items = as;
        }
    }
