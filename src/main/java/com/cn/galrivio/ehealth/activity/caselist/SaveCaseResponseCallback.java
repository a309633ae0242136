/*
 * Handles the reply to saving patient information. Code 1 stores the returned case id globally,
 * returns result 10 to the caller and closes the screen. Other codes show the server message and
 * keep the screen open. The overlay closes in every case.
 */
package com.cn.galrivio.ehealth.activity.caselist;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.cn.galrivio.ehealth.bean.Casebean;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.yunmall.ymsdk.net.callback.ResponseCallbackImpl;
import com.yunmall.ymsdk.widget.YmProgressLoading;

    ///保存病例服务的响应监听
    class SaveCaseResponseCallback extends ResponseCallbackImpl<Casebean>
    {

        @Override
        public final void onFailed(Throwable throwable, int i)
        {
            YmProgressLoading.close();
        }

        @Override
        public final void onSuccess(Casebean obj)
        {
            Casebean casebean = obj;
            if (casebean.getCode() == 1)
            {
                // The id is stored in the static before the screen finishes, so code that reads
                // EHealthApplication.caseId gets the saved case.
                EHealthApplication.caseId = casebean.getId();
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The bundle is empty, so the caller learns of the save from result code 10, not
                // from extras.
                intent.putExtras(bundle);
                activity.setResult(10, intent);
                activity.finish();
                // finish() only schedules the close, so the toast still shows after it.
                Toast.makeText(activity, "保存成功", Toast.LENGTH_LONG).show();
            } else
            {
                Toast.makeText(activity, casebean.getMsg(), Toast.LENGTH_LONG).show();
            }
            YmProgressLoading.close();
        }

        SaveCaseResponseCallback(PatientInformationActivity patientinformationactivity)
        {
            activity = patientinformationactivity;
        }

        final PatientInformationActivity activity;
    }
