/*
 * Runs once per timer tick to lower the resend cooldown by one second and show the seconds left;
 * at zero it re-enables the resend button and stops the timer.
 */
package com.cn.galrivio.ehealth.activity.register;

import com.cn.galrivio.ehealth.R;

final class CountdownTickTask implements Runnable {
	final RegisterCountdownTask task;

	CountdownTickTask(RegisterCountdownTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		task.activity.countdown--;
		// True exactly when countdown has just reached 0; starting from 60, the sixtieth tick
		// lands here.
		if (task.activity.countdown - 1 == -1) {
			task.activity.reSendTextView.setOnClickListener(task.activity.resendClickListener);
			task.activity.reSendTextView.setText(R.string.resend_code);
			task.activity.reSendTextView.setTextAppearance(task.activity, R.style.red_textcolor);
			task.activity.reSendTextView.setBackgroundResource(R.drawable.box_round_number);
			// Reset to 60 for the next send; cancelling the timer from inside a running task makes
			// this tick the last.
			task.activity.countdown = 60;
			task.activity.timer.cancel();
		} else {
			task.activity.reSendTextView.setText(String.format(task.activity.getResources().getString(R.string.remain_time), String.valueOf(task.activity.countdown)));
		}
	}
}
