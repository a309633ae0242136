/*
 * On each timer run, posts a new ForgetCountdownTick to the activity's handler, moving the
 * countdown update off the Timer thread.
 */
package com.cn.galrivio.ehealth.activity.register;

import java.util.TimerTask;

/**
 * 倒计时任务
 */
class ForgetCountdownTask extends TimerTask {
    final ForgetActivity activity;

    ForgetCountdownTask(ForgetActivity forgetActivity) {
        this.activity = forgetActivity;
    }

    @Override
    public void run() {
        activity.handler.post(new ForgetCountdownTick(this));
    }
}
