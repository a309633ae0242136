/*
 * Wraps a MediaRecorder that exists only between start and stop. Calling start again before stop
 * replaces the field without releasing the earlier recorder. getAmplitude reads the live recorder
 * and gives 0 otherwise.
 */
package com.cn.galrivio.ehealth.util.recorder;

import android.media.MediaRecorder;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

/**
 * 录音：从麦克风录成 AAC 文件，存放在 <外部存储>/eyisheng/<name>.aac
 */
public class AudioRecorder {

	private final String path;
	private MediaRecorder recorder;

	public AudioRecorder(String name) {
		File dir = new File(Environment.getExternalStorageDirectory(), "eyisheng");
		this.path = new File(dir, name + ".aac").getAbsolutePath();
	}

	/**
	 * 开始录音；目录不存在时先创建
	 */
	public void start() throws IOException {
		File file = new File(path);
		File dir = file.getParentFile();
		// An existing directory is left alone. A failed mkdirs stops start before any recorder is
		// made.
		if (dir != null && !dir.exists() && !dir.mkdirs()) {
			throw new IOException("无法创建录音目录 " + dir);
		}
		recorder = new MediaRecorder();
		try {
			// MediaRecorder needs this order: source, then format, then encoder and file, then
			// prepare, then start.
			recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
			recorder.setOutputFile(path);
			recorder.prepare();
			recorder.start();
		} catch (IOException | RuntimeException e) {
			// The recorder is released on a failed setup, so recorder is null again and stop does
			// nothing.
			recorder.release();
			recorder = null;
			throw e;
		}
	}

	/**
	 * 停止录音并释放录音机；录音过短时 MediaRecorder.stop 会抛出异常，由调用方处理
	 */
	public void stop() {
		if (recorder == null) {
			return;
		}
		try {
			recorder.stop();
		} finally {
			recorder.release();
			recorder = null;
		}
	}

	/**
	 * 自上次调用以来的最大音量（0~32767），未在录音时为 0
	 */
	public double getAmplitude() {
		if (recorder == null) {
			return 0;
		}
		return recorder.getMaxAmplitude();
	}
}
