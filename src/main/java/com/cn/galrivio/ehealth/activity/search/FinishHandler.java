/*
 * Finishes DoctorSearchActivity on any message, ignoring its contents. It runs on the looper of
 * the thread that created the handler.
 */
package com.cn.galrivio.ehealth.activity.search;

import android.os.Handler;
import android.os.Message;

/**
 * 收到消息后结束页面的handler
 */
final class FinishHandler extends Handler {

    final DoctorSearchActivity activity;

    FinishHandler(DoctorSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        activity.finish();
    }
}
