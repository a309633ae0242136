/*
 * Runs one countdown step on the activity's handler thread, lowering the shared countdown and
 * updating the resend view's text.
 */
package com.cn.galrivio.ehealth.activity.register;

import com.cn.galrivio.ehealth.R;

class ForgetCountdownTick implements Runnable {
    final ForgetCountdownTask task;

    ForgetCountdownTick(ForgetCountdownTask forgetCountdownTask) {
        this.task = forgetCountdownTask;
    }

    @Override
    public void run() {
        task.activity.countdown = task.activity.countdown - 1;
        // Equivalent to countdown == 0 after the decrement, e.g. 1 becomes 0 and 0 - 1 == -1; then
        // the button is re-armed, the count reset to 60 and the timer cancelled.
        if (task.activity.countdown - 1 == -1) {
            task.activity.reSendTextView.setOnClickListener(task.activity.resendClickListener);
            task.activity.reSendTextView.setText(R.string.register_resend);
            task.activity.reSendTextView.setTextAppearance(task.activity, R.style.white14);
            task.activity.reSendTextView.setBackgroundResource(R.drawable.forget_reload_drawable);
            task.activity.countdown = 60;
            task.activity.timer.cancel();
        } else {
            task.activity.reSendTextView.setText(String.format(task.activity.getResources().getString(R.string.forget_reSendTextView), String.valueOf(task.activity.countdown)));
        }
    }
}
