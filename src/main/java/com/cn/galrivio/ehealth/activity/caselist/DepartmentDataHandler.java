/*
 * Builds, from the department list stored in the activity, the parallel arrays the department
 * wheels read: departmentNames for the top level, and subDepartmentNames and subDepartmentIds for
 * each department's children. It runs on message 100, which the department reply callback posts
 * after storing the list. It closes the overlay when it finishes.
 */
package com.cn.galrivio.ehealth.activity.caselist;

import android.os.Handler;
import android.os.Message;

import com.yunmall.ymsdk.widget.YmProgressLoading;

    ///科室数据加载后生成一级、二级科室的名称和id数组
    class DepartmentDataHandler extends Handler
    {

        @Override
        public final void handleMessage(Message message)
        {
            switch(message.what)
            {
            // Other message codes are ignored.
            case 100:
                // All three arrays are sized to the department count, so index i refers to the
                // same department in each of them.
                activity.departmentNames = new String[activity.departments.size()];
                activity.subDepartmentNames = new String[activity.departments.size()][];
                activity.subDepartmentIds = new String[activity.departments.size()][];
                for (int i = 0; i < activity.departments.size(); i++)
                {
                    activity.departmentNames[i] = activity.departments.get(i).getTitle();
                    // A department with no children keeps null rows in both child arrays, so
                    // readers of those rows must allow for null.
                    if (activity.departments.get(i).getSon() != null && activity.departments.get(i).getSon().size() > 0)
                    {
                        activity.subDepartmentNames[i] = new String[activity.departments.get(i).getSon().size()];
                        activity.subDepartmentIds[i] = new String[activity.departments.get(i).getSon().size()];
                        String as[] = new String[activity.departments.get(i).getSon().size()];
                        for (int j = 0; j < activity.departments.get(i).getSon().size(); j++)
                        {
                            as[j] = activity.departments.get(i).getSon().get(j).getTitle();
                            activity.subDepartmentNames[i][j] = as[j];
                            // Names and ids are written at the same j, so a wheel position gives
                            // the matching id.
                            activity.subDepartmentIds[i][j] = activity.departments.get(i).getSon().get(j).getId();
                        }

                    }
                }
                YmProgressLoading.close();
                break;
            }
        }

        DepartmentDataHandler(PatientInformationActivity patientinformationactivity)
        {
            activity = patientinformationactivity;
        }

        final PatientInformationActivity activity;
    }
