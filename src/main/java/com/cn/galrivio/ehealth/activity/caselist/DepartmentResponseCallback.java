package com.cn.galrivio.ehealth.activity.caselist;

import com.cn.galrivio.ehealth.bean.DepartmentResult;
import com.yunmall.ymsdk.net.callback.ResponseCallbackImpl;
import com.yunmall.ymsdk.widget.YmProgressLoading;

    ///加载科室的服务监听
    class DepartmentResponseCallback extends ResponseCallbackImpl<DepartmentResult>
    {

        @Override
        public final void onFailed(Throwable throwable, int i)
        {
            YmProgressLoading.close();
        }

        @Override
        public final void onSuccess(DepartmentResult obj)
        {
            DepartmentResult departmentresult = obj;
            if (departmentresult.getCode() == 1)
            {
                // The list is only stored here. Building the name and id arrays is left to the
                // handler through message 100, which also closes the overlay. Only code 1 stores
                // the list; other codes just close the overlay.
                activity.departments = departmentresult.getDepartmentList();
                activity.handler.sendEmptyMessage(100);
            }
            else
            {
                YmProgressLoading.close();
            }
        }

        DepartmentResponseCallback(PatientInformationActivity patientinformationactivity)
        {
            activity = patientinformationactivity;
        }

        final PatientInformationActivity activity;
    }
