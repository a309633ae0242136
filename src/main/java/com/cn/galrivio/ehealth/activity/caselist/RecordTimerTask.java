package com.cn.galrivio.ehealth.activity.caselist;

import android.os.Handler;

/**
 * Polls the recording every 200 ms on a worker thread while recordState equals stateRecording.
 * Each tick adds to recodeTime and posts a volume update to the handler.
 */
final class RecordTimerTask implements Runnable {
    
    RecordTimerTask(CourseDiseaseActivity activity) {
        this.activity = activity;
        // The handler is built here, not in run(), so it binds to the constructing thread's looper
        // and not to the worker thread.
        this.handler = new RecordTimerHandler(this);
    }

    /**
     * recodeTime is reset first, so each run measures from zero.
     */
    public final void run() {
        CourseDiseaseActivity.recodeTime = 0.0f;
        while (CourseDiseaseActivity.recordState == CourseDiseaseActivity.stateRecording) {
            float recodeTime = CourseDiseaseActivity.recodeTime;
            CourseDiseaseActivity.getMaxRecordTime();
            if (recodeTime >= 0.0f) {
                CourseDiseaseActivity.getMaxRecordTime();
            }
            try {
                Thread.sleep(200);
                // Each tick adds 0.2, so five ticks make about 1.0 s. An interrupt skips that
                // tick's increment, but the loop keeps going.
                CourseDiseaseActivity.recodeTime += 0.2;
                if (CourseDiseaseActivity.recordState == CourseDiseaseActivity.stateRecording) {
                    CourseDiseaseActivity.volumeLevel = activity.audioRecorder.getAmplitude();
                    handler.sendEmptyMessage(1);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
    
    final Handler handler;
    final CourseDiseaseActivity activity;
}
