package com.cn.galrivio.ehealth.adapter.caselist;

import android.os.Message;

import java.util.TimerTask;

/**
 * Runs on the Timer's thread and hands its work to the adapter's handler as a message.
 */
public class CourseDiseaseImagviewAdpater$ImageTimerTask extends TimerTask {
  final CourseDiseaseImagviewAdpater adapter;

  public CourseDiseaseImagviewAdpater$ImageTimerTask(CourseDiseaseImagviewAdpater paramCourseDiseaseImagviewAdpater) {
    adapter = paramCourseDiseaseImagviewAdpater;
  }

  @Override
  public void run() {
    // currentFile and timerWhat are read when the task runs, not when it was scheduled. timerWhat
    // goes into both what and arg1.
    Message localMessage = new Message();
    localMessage.obj = adapter.currentFile;
    localMessage.what = adapter.timerWhat;
    localMessage.arg1 = adapter.timerWhat;
    adapter.handler.sendMessage(localMessage);
  }
}
