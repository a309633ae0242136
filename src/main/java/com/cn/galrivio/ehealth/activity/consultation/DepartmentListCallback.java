/*
 * Handles the department list reply. On code 1 it stores the list on the activity, puts an extra
 * department with id "0" and a single child entry at the front, and asks DepartmentHandler to
 * build the dialog arrays.
 */
package com.cn.galrivio.ehealth.activity.consultation;

import com.cn.galrivio.ehealth.bean.ChildDepartment;
import com.cn.galrivio.ehealth.bean.Department;
import com.cn.galrivio.ehealth.bean.DepartmentResult;
import com.yunmall.ymsdk.net.callback.ResponseCallbackImpl;
import com.yunmall.ymsdk.widget.YmProgressLoading;

import java.util.ArrayList;

final class DepartmentListCallback extends ResponseCallbackImpl<DepartmentResult>
{
    DepartmentListCallback(ConsultationActivity consultationactivity)
    {
        activity = consultationactivity;
    }

    /**
     * A failure only closes the loading dialog. departmentNames then stays null, so
     * DepartmentPickListener shows its network toast.
     */
    public final void onFailed(Throwable t, int errorNo)
    {
    	YmProgressLoading.close();
    }

    public final void onSuccess(DepartmentResult t)
    {
        DepartmentResult drs = t;
        if(drs.getCode() == 1)
        {
        	activity.departments = drs.getDepartmentList();
            ArrayList<ChildDepartment> alld = new ArrayList<ChildDepartment>();
            alld.add(0, new ChildDepartment("", "", "不限科室", "", "", ""));
            activity.departments.add(0, new Department("0", "不限科室", alld));
            // The arrays are built in the handler, not here. Message 100 is the only code the
            // handler acts on.
            activity.handler.sendEmptyMessage(100);
        }
    }
    final ConsultationActivity activity;

}
