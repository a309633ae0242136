package com.cn.galrivio.ehealth.activity.bindaccount;

import java.util.TimerTask;

/**
 * 重发倒计时任务
 */
final class CountdownTask extends TimerTask
{
  final BindOnPhoneActivity activity;

  CountdownTask(BindOnPhoneActivity paramActivity)
  {
    this.activity = paramActivity;
  }

  /**
   * Runs on the timer thread; each run posts one tick to the UI thread.
   */
  @Override
  public final void run()
  {
    this.activity.handler.post(new BindPhoneCountdownTask(this));
  }
}
