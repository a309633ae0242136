/*
 * Saves the diagnosis list: a non-empty symptoms list is joined with commas and sent through
 * CaseManager.saveDiagnose with the activity's case id and the app's record type, while a null or
 * empty list only shows a toast.
 */
package com.cn.galrivio.ehealth.activity.caselist;

import android.view.View;
import android.widget.Toast;

import com.cn.galrivio.ehealth.service.CaseManager;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.yunmall.ymsdk.widget.YmProgressLoading;

final class SaveDiagnoseClickListener implements View.OnClickListener {

    SaveDiagnoseClickListener(DiagnoseActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        // Size above zero guarantees at least one comma, so the substring below never gets a
        // negative end.
        if (activity.symptoms != null && activity.symptoms.size() > 0) {

            YmProgressLoading.show(activity, "正在保存数据，请稍等。。。");
            final StringBuilder symptom = new StringBuilder();
            for (final String illness : activity.symptoms) {
                // Each entry gets a trailing comma, e.g. ["fever", "cough"] builds "fever,cough,"
                // and the cut below gives "fever,cough".
                symptom.append(illness).append(",");
            }
            // drop the trailing separator
            final String diagnose = symptom.toString().substring(0, symptom.toString().length() - 1);
            CaseManager.saveDiagnose(activity, activity.caseId, diagnose,
                    EHealthApplication.record_type, new SaveDiagnoseCallback(this, diagnose));
        } else {
            Toast.makeText(activity, "诊断不能为空！", Toast.LENGTH_LONG).show();
        }
    }

    final DiagnoseActivity activity;
}
