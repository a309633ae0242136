/*
 * Starts an illness save when the trimmed input is non-blank, showing a loading indicator and
 * handing the reply to SaveIllnessCallback; blank input only shows a toast.
 */
package com.cn.galrivio.ehealth.activity.caselist;

import android.view.View;
import android.widget.Toast;

import com.cn.galrivio.ehealth.service.CaseManager;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.yunmall.ymsdk.widget.YmProgressLoading;

final class SaveIllnessClickListener implements View.OnClickListener {

    public SaveIllnessClickListener(IllConditionActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        final String string = activity.inputEditText.getText().toString().trim();
        if (!"".equals(string)) {
            YmProgressLoading.show(activity, "正在保存数据，请稍等。。。");
            // The check uses the trimmed text, but the untrimmed text is sent, e.g. " fever "
            // passes and is saved with its spaces.
            CaseManager.saveIllness(activity, activity.caseId, activity.inputEditText.getText().toString(), EHealthApplication.record_type, new SaveIllnessCallback(this));
        } else {
            Toast.makeText(activity, "病情不能为空！", Toast.LENGTH_LONG).show();
        }
    }

    final IllConditionActivity activity;
}
