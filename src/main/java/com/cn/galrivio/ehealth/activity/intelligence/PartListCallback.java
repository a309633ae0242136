/*
 * Receives the network body-part data for PartListActivity and closes the loading spinner on both
 * success and failure.
 */
package com.cn.galrivio.ehealth.activity.intelligence;

import com.cn.galrivio.ehealth.bean.BodyPartResult;
import com.yunmall.ymsdk.net.callback.ResponseCallbackImpl;
import com.yunmall.ymsdk.widget.YmProgressLoading;

final class PartListCallback extends ResponseCallbackImpl<BodyPartResult> {
    final PartListActivity activity;

    PartListCallback(PartListActivity activity) {
        this.activity = activity;
    }

    public final void onFailed(Throwable paramThrowable, int paramInt) {
        YmProgressLoading.close();
    }

    public final void onSuccess(BodyPartResult paramObject) {
        BodyPartResult localBodyPartResult = paramObject;
        // Only code 1 is shown and cached; the list is filled before saving, so a failed save
        // still leaves it on screen.
        if (localBodyPartResult.code == 1) {
            this.activity.partData2List(localBodyPartResult);
            this.activity.saveFile(localBodyPartResult);
        }
        YmProgressLoading.close();
    }
}
