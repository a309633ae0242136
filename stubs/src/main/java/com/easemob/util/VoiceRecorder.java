// Stand-in for the Easemob chat SDK: records a voice message with MediaRecorder (AMR) and posts
// the volume level 0..13 to the given Handler about every 100 ms while recording.
package com.easemob.util;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;

import java.io.File;
import java.io.IOException;

public class VoiceRecorder {

    /** stopRecoding() result when no usable file was written. */
    private static final int FILE_INVALID = -1011;

    private final Handler volumeHandler;
    private MediaRecorder recorder;
    private boolean recording;
    private long startTime;
    private File file;

    public VoiceRecorder(Handler volumeHandler) {
        this.volumeHandler = volumeHandler;
    }

    public String startRecording(String appKey, String toUser, Context context) {
        discardRecording();
        PathUtil.getInstance().initDirs(context.getApplicationContext());
        file = new File(PathUtil.getInstance().getVoicePath(), toUser + System.currentTimeMillis() + ".amr");
        MediaRecorder r = new MediaRecorder();
        try {
            r.setAudioSource(MediaRecorder.AudioSource.MIC);
            r.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            r.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            r.setAudioChannels(1);
            r.setAudioSamplingRate(8000);
            r.setOutputFile(file.getAbsolutePath());
            r.prepare();
            r.start();
        } catch (IOException e) {
            r.release();
            file.delete();
            // A failed prepare throws IllegalStateException here, while the SDK logs the
            // IOException and still returns the path.
            throw new IllegalStateException("cannot record: " + e.getMessage(), e);
        }
        synchronized (this) {
            recorder = r;
            recording = true;
            startTime = System.currentTimeMillis();
        }
        new Thread(new Runnable() {
            public void run() {
                postVolume();
            }
        }).start();
        return file.getAbsolutePath();
    }

    private void postVolume() {
        while (true) {
            int level;
            synchronized (this) {
                if (!recording) {
                    return;
                }
                level = recorder.getMaxAmplitude() * 14 / 32768;
            }
            volumeHandler.sendEmptyMessage(Math.max(0, Math.min(13, level)));
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    public synchronized boolean isRecording() {
        return recording;
    }

    public synchronized void discardRecording() {
        if (recorder != null) {
            stopRecorder();
        }
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    /** Returns the length in whole seconds; 0 when too short, -1011 when no file was written. */
    public synchronized int stopRecoding() {
        if (recorder == null) {
            return 0;
        }
        boolean stopped = stopRecorder();
        int seconds = (int) ((System.currentTimeMillis() - startTime) / 1000);
        if (!stopped || !file.exists() || file.length() == 0) {
            file.delete();
            return FILE_INVALID;
        }
        if (seconds == 0) {
            file.delete();
        }
        return seconds;
    }

    public synchronized String getVoiceFilePath() {
        return file != null ? file.getAbsolutePath() : null;
    }

    private boolean stopRecorder() {
        boolean stopped = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop() fails when nothing was recorded.
            stopped = false;
        }
        recorder.release();
        recorder = null;
        recording = false;
        return stopped;
    }
}
