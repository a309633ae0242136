/*
 * Runnable that advances the bind-phone resend countdown by one second per run. It works entirely
 * on fields of the activity reached through the CountdownTask holder: countdownSeconds,
 * reSendTextView, resendClickListener and countdownTimer. It updates views, so it has to run on
 * the main thread.
 */
package com.cn.galrivio.ehealth.activity.bindaccount;

import com.cn.galrivio.ehealth.R;

final class BindPhoneCountdownTask
  implements Runnable
{
  final CountdownTask holder;

  BindPhoneCountdownTask(CountdownTask paramCountdownTask)
  {
    this.holder = paramCountdownTask;
  }

  @Override
  public final void run()
  {
    // The value is decremented before the test, so the test is true when it reaches 0. From 1 it
    // becomes 0 and ends the countdown; from 60 it becomes 59 and the label shows 59.
    this.holder.activity.countdownSeconds = -1 + this.holder.activity.countdownSeconds;
    // countdown finished: restore the resend button and reset the counter
    if (this.holder.activity.countdownSeconds - 1 == -1)
    {
      this.holder.activity.reSendTextView.setOnClickListener(this.holder.activity.resendClickListener);
      this.holder.activity.reSendTextView.setText(R.string.bind_phone_resend);
      this.holder.activity.reSendTextView.setTextAppearance(this.holder.activity, R.style.text_style_font15_resend_blue);
      this.holder.activity.reSendTextView.setBackgroundResource(R.drawable.reg_view_can_resend_btn_bg);
      // Setting the counter back to 60 and cancelling the timer makes the next countdown start
      // from the full value.
      this.holder.activity.countdownSeconds = 60;
      this.holder.activity.countdownTimer.cancel();
      return;
    }
    this.holder.activity.reSendTextView.setText(String.format(this.holder.activity.getResources().getString(R.string.bind_phone_remain_time), new Object[] { String.valueOf(this.holder.activity.countdownSeconds) }));
  }
}
