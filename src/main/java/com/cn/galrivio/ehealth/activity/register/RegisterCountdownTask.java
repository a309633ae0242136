/*
 * Each timer run posts a new CountdownTickTask to the activity's handler, so the tick runs on the
 * handler's thread, not the Timer thread.
 */
package com.cn.galrivio.ehealth.activity.register;

import java.util.TimerTask;

/**
 * 重发倒计时任务
 */
class RegisterCountdownTask extends TimerTask {
    final RegisterActivity activity;

    RegisterCountdownTask(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override
    public void run() {
        // handler 为了能够在主线程中执行UI修改操作
        activity.handler.post(new CountdownTickTask(this));
    }
}
