/*
 * Validates the feedback text before sending: non-empty text goes to
 * FeedbackActivity.submitFeedback, otherwise a toast is shown.
 */
package com.cn.galrivio.ehealth.activity.set;

import android.view.View;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.util.MethodUtil;

final class FeedbackSubmitListener implements View.OnClickListener {
    FeedbackSubmitListener(FeedbackActivity feedbackActivity) {
        activity = feedbackActivity;
    }

    final FeedbackActivity activity;

    @Override
    public final void onClick(View view) {
        if (!MethodUtil.getTextIsNullOrLengthIsZero(activity.editText)) {
            FeedbackActivity.submitFeedback(activity);
            // The return keeps a successful submit from also showing the empty-text toast.
            return;
        }
        MethodUtil.showToast(activity, activity.getString(R.string.feedback_empty));
        // Focus moves back to the empty field after the toast.
        activity.editText.requestFocus();
    }
}
