/*
 * Shows the given object's string form as a toast on FeedbackActivity; the object must not be
 * null.
 */
package com.cn.galrivio.ehealth.activity.set;

import com.cn.galrivio.ehealth.util.MethodUtil;

final class ToastRunnable implements Runnable {
    ToastRunnable(FeedbackActivity feedbackActivity, Object obj) {
        activity = feedbackActivity;
        text = obj;
    }

    final Object text;

    final FeedbackActivity activity;

    @Override
    public final void run() {
        MethodUtil.showToast(activity, text.toString());
    }

}
