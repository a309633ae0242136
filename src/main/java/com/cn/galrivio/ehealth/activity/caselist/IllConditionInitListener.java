package com.cn.galrivio.ehealth.activity.caselist;

import com.iflytek.cloud.InitListener;

final class IllConditionInitListener implements InitListener {

    public IllConditionInitListener(IllConditionActivity activity) {
        this.activity = activity;
    }

    /**
     * Code 0 is taken as success. Any other code is reported through showMessage together with its
     * value.
     */
    public final void onInit(int code) {
        if (code != 0)
            IllConditionActivity.showMessage(activity, "初始化失败，错误码：" + code);
    }

    final IllConditionActivity activity;
}
