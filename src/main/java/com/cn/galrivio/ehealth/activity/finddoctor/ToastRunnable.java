/*
 * Runnable that DoctorListActivity.postToast runs on the UI thread to show message's string form
 * as a toast.
 */
package com.cn.galrivio.ehealth.activity.finddoctor;

import com.cn.galrivio.ehealth.util.MethodUtil;

// 显示Toast提示，内容message.obj
final class ToastRunnable implements Runnable {
    final DoctorListActivity activity;
    final Object message;

    ToastRunnable(DoctorListActivity activity, Object message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        // message must be non-null, since toString() is called on it.
        MethodUtil.showToast(activity, message.toString());
    }
}
