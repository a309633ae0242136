/*
 * Receives the server reply to a diagnosis save started by SaveDiagnoseClickListener. A reply code
 * of 1 stores the returned id as the app-wide caseId, returns the joined diagnosis under DIAGNOSE
 * with result code 10, finishes DiagnoseActivity and toasts success; other codes change nothing
 * visible.
 */
package com.cn.galrivio.ehealth.activity.caselist;

import android.content.Intent;
import android.widget.Toast;

import com.cn.galrivio.ehealth.bean.Casebean;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.yunmall.ymsdk.net.callback.ResponseCallbackImpl;
import com.yunmall.ymsdk.widget.YmProgressLoading;

final class SaveDiagnoseCallback extends ResponseCallbackImpl<Casebean> {

    SaveDiagnoseCallback(SaveDiagnoseClickListener clickListener, String diagnose) {
        this.clickListener = clickListener;
        this.diagnose = diagnose;
    }

    public final void onFailed(Throwable throwable, int statusCode) {
        YmProgressLoading.close();
    }

    public final void onSuccess(Casebean response) {
        final Casebean bean = response;
        if (bean.getCode() == 1) {
            EHealthApplication.caseId = bean.getId();
            Intent intent = new Intent();
            intent.putExtra("DIAGNOSE", diagnose);
            clickListener.activity.setResult(10, intent);
            clickListener.activity.finish();
            Toast.makeText(clickListener.activity, "保存成功", Toast.LENGTH_LONG).show();
        }
        // The loading indicator opened by the click is closed after every reply, and onFailed
        // closes it too.
        YmProgressLoading.close();
    }

    final SaveDiagnoseClickListener clickListener;
    final String diagnose;
}
