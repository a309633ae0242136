/*
 * Reports speech engine setup for DiagnoseActivity: code 0 stays silent, and any other code is
 * shown in a long toast with its value.
 */
package com.cn.galrivio.ehealth.activity.caselist;

import com.iflytek.cloud.InitListener;

final class DiagnoseInitListener implements InitListener {

    public DiagnoseInitListener(DiagnoseActivity activity) {
        this.activity = activity;
    }

    public final void onInit(int code) {
        if (code != 0) {
            DiagnoseActivity.showLongToast(activity, "初始化失败，错误码：" + code);
        }
    }

    final DiagnoseActivity activity;
}
