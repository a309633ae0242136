/*
 * Handles the reply to an illness save: code 1 stores the returned id as caseId, returns the
 * field's text under CASE with result code 10, shows success and finishes IllConditionActivity;
 * other codes show the server message.
 */
package com.cn.galrivio.ehealth.activity.caselist;

import android.content.Intent;

import com.cn.galrivio.ehealth.bean.Casebean;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.yunmall.ymsdk.net.callback.ResponseCallbackImpl;
import com.yunmall.ymsdk.widget.YmProgressLoading;

final class SaveIllnessCallback extends ResponseCallbackImpl<Casebean> {

    public SaveIllnessCallback(SaveIllnessClickListener listener) {
        this.clickListener = listener;
    }

    public final void onFailed(Throwable throwable, int code) {
        YmProgressLoading.close();
    }

    public final void onSuccess(Casebean response) {
        final Casebean bean = response;
        if (bean.getCode() == 1) {
            EHealthApplication.caseId = bean.getId();
            Intent intent = new Intent();
            // The text is read again from the field at reply time and untrimmed, so edits made
            // while the request was pending are included.
            intent.putExtra("CASE", clickListener.activity.inputEditText.getText().toString());
            clickListener.activity.setResult(10, intent);
            IllConditionActivity.showMessage(clickListener.activity, "保存成功");
            clickListener.activity.finish();
        } else {
            IllConditionActivity.showMessage(clickListener.activity, bean.getMsg());
        }
        // Closes the loading indicator opened by the click on either branch; onFailed closes it
        // too.
        YmProgressLoading.close();
    }

    final SaveIllnessClickListener clickListener;
}
