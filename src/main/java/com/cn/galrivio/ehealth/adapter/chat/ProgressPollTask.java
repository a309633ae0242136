/*
 * TimerTask that, on each tick, posts UpdateProgressRunnable to the UI thread to show the
 * message's progress. It carries its Timer so that runnable can cancel it once the message reaches
 * SUCCESS or FAIL.
 */
package com.cn.galrivio.ehealth.adapter.chat;

import com.easemob.chat.EMMessage;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 轮询消息发送进度
 */
class ProgressPollTask extends TimerTask{
    final  EMMessage message;
    final  ChatMessageAdapter.ViewHolder holder;
    final  ChatMessageAdapter adapter;
    final  Timer timer;
    ProgressPollTask(ChatMessageAdapter adapter,ChatMessageAdapter.ViewHolder holder,EMMessage message,Timer timer){
        this.adapter=adapter;
        this.holder=holder;
        this.message=message;
        this.timer=timer;
    }

    public void run() {

        adapter.activity.runOnUiThread(new UpdateProgressRunnable(this));
    }
}
