package com.cn.galrivio.ehealth.activity.caselist;

import android.os.Handler;
import android.os.Message;

/**
 * Runs on the thread that built the owning RecordTimerTask. Message 0 ends the recording, and
 * message 1 updates the volume image.
 */
final class RecordTimerHandler extends Handler {

    RecordTimerHandler(RecordTimerTask timer) {
        this.timer = timer;
    }

    public final void handleMessage(Message message) {
        switch (message.what) {
        case 0:
            // This guard makes a repeated stop message a no-op. Only the first message seen while
            // recordState is stateRecording switches it to stateStopped.
            if (CourseDiseaseActivity.recordState != CourseDiseaseActivity.stateRecording) break;
            CourseDiseaseActivity.recordState = CourseDiseaseActivity.stateStopped;
            if (timer.activity.recordDialog.isShowing()) {
                timer.activity.recordDialog.dismiss();
            }
            try {
                timer.activity.audioRecorder.stop();
                CourseDiseaseActivity.volumeLevel = 0.0;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A recodeTime under 1.0 (fewer than five ticks) shows the warning and resets
            // recordState to stateIdle. Failures while stopping are only logged.
            if (CourseDiseaseActivity.recodeTime < 1.0) {
                timer.activity.showWarnToast();
                CourseDiseaseActivity.recordState = CourseDiseaseActivity.stateIdle;
            } else {
                CourseDiseaseActivity.showLongToast(timer.activity, "录音完成!点击重新录音");
            }
            break;
        case 1:
            timer.activity.setDialogImage();
            break;
        }
    }

    final RecordTimerTask timer;
}
