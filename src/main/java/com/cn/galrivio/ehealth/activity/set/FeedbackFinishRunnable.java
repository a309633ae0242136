/*
 * Shows the feedback-success toast and then finishes FeedbackActivity; the code that posts this
 * Runnable decides which thread it runs on.
 */
package com.cn.galrivio.ehealth.activity.set;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.util.MethodUtil;

final class FeedbackFinishRunnable implements Runnable {
    FeedbackFinishRunnable(FeedbackActivity feedbackActivity) {
        activity = feedbackActivity;
    }

    final FeedbackActivity activity;

    @Override
    public final void run() {
        MethodUtil.showToast(activity, activity.getString(R.string.feedback_success));
        activity.finish();
    }
}
