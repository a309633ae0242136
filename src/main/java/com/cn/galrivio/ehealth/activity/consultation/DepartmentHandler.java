/*
 * Turns the department list that DepartmentListCallback stored on the activity into the arrays the
 * department dialog reads, then closes the loading dialog. It acts only on message 100, which that
 * callback sends after it puts its extra department at index 0.
 */
package com.cn.galrivio.ehealth.activity.consultation;

import android.os.Handler;
import android.os.Message;

import com.yunmall.ymsdk.widget.YmProgressLoading;

final class DepartmentHandler extends Handler {
	final ConsultationActivity activity;

	DepartmentHandler(ConsultationActivity activity) {
		this.activity = activity;
	}
	
	public final void handleMessage(Message msg)
    {
        switch(msg.what)
        {
        //科室信息加载完毕
        case 100:
            // All three arrays are sized by the department count, so index i matches
            // departments.get(i); for example, 5 departments give 5 names and 5 child rows.
            activity.departmentNames = new String[activity.departments.size()];
            activity.childDepartmentNames = new String[activity.departments.size()][];
            activity.childDepartmentIds = new String[activity.departments.size()][];
            for(int i = 0; i < activity.departments.size(); i++)
            {
            	activity.departmentNames[i] = activity.departments.get(i).getTitle();
                // A department whose child list is null or empty keeps a null row in both child
                // arrays. DepartmentWheelChangedListener then shows an empty right wheel for it.
                if(activity.departments.get(i).getSon() != null && activity.departments.get(i).getSon().size() > 0)
                {
                    activity.childDepartmentNames[i] = new String[activity.departments.get(i).getSon().size()];
                    activity.childDepartmentIds[i] = new String[activity.departments.get(i).getSon().size()];
                    String childNames[] = new String[activity.departments.get(i).getSon().size()];
                    for(int j = 0; j < activity.departments.get(i).getSon().size(); j++)
                    {
                        childNames[j] = activity.departments.get(i).getSon().get(j).getTitle();
                        activity.childDepartmentNames[i][j] = childNames[j];
                        activity.childDepartmentIds[i][j] = activity.departments.get(i).getSon().get(j).getId();
                    }

                }
            }

            YmProgressLoading.close();
            break;
        }
    }
}
