/*
 * Drives voice notes for CourseDiseaseActivity through static state on that class: recordState,
 * volumeLevel and recodeTime are shared by all its instances, and each gesture reads and changes
 * recordState. A press names the file from the current time and starts an AudioRecorder and the
 * activity's record thread. A completed release appends a type-5 RecordFile to recordFiles and
 * rebuilds displayFiles and the grid adapter. onTouch always returns false, so the touch is not
 * consumed.
 */
package com.cn.galrivio.ehealth.activity.caselist;

import android.graphics.Color;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;

import com.cn.galrivio.ehealth.adapter.caselist.CourseDiseaseImagviewAdpater;
import com.cn.galrivio.ehealth.bean.RecordFile;
import com.cn.galrivio.ehealth.util.recorder.AudioRecorder;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Press-and-hold recording. Pressing starts it; releasing finishes it or discards it; sliding
 * above the button cancels it. recordState equals stateRecording only while recording.
 */
final class CourseDiseaseRecordTouchListener implements View.OnTouchListener {
	final CourseDiseaseActivity activity;
	CourseDiseaseRecordTouchListener(CourseDiseaseActivity paramCourseDiseaseActivity) {
		this.activity=paramCourseDiseaseActivity;
	}
	@Override
	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		switch (paramMotionEvent.getAction()) {
		default:
			break;
		case MotionEvent.ACTION_DOWN:// 按下
			// A press while already recording is ignored, so no second recorder replaces the
			// running one.
			if (CourseDiseaseActivity.recordState != CourseDiseaseActivity.stateRecording) {
				SimpleDateFormat formatter = new SimpleDateFormat(
						"yy-MM-dd-HH-mm-ss", Locale.getDefault());
				Date date = new Date(System.currentTimeMillis());
				activity.amrFileName = formatter.format(date);
				activity.audioRecorder = new AudioRecorder(
						activity.amrFileName);
				// State and dialog change before start(), so a failing start only has to revert to
				// stateIdle and dismiss the dialog; the record thread starts only after start()
				// succeeds.
				CourseDiseaseActivity.recordState = CourseDiseaseActivity.stateRecording;
				activity.showVoiceDialog();
				try {
					activity.audioRecorder.start();
				} catch (IOException e) {
					e.printStackTrace();
					CourseDiseaseActivity.recordState = CourseDiseaseActivity.stateIdle;
					if (activity.recordDialog.isShowing()) {
						activity.recordDialog.dismiss();
					}
					break;
				}
				activity.startRecordThread();
			}
			break;
		case MotionEvent.ACTION_UP:// UP
			// 当手指离开按钮时
			if (CourseDiseaseActivity.recordState == CourseDiseaseActivity.stateRecording) {
				CourseDiseaseActivity.recordState = CourseDiseaseActivity.stateStopped;
				if (activity.recordDialog.isShowing()) {
					activity.recordDialog.dismiss();
				}
				try {
					// A failed stop is only logged, and volumeLevel is then not reset.
					activity.audioRecorder.stop();
					CourseDiseaseActivity.volumeLevel = 0;
				} catch (Exception e) {
					e.printStackTrace();
				}
				// getY is relative to the button, so a negative value means above its top edge;
				// such a release skips both branches below and leaves recordState at stateStopped.
				if (paramMotionEvent.getY() >= 0) {
					// Recordings shorter than minRecordTime are discarded, and their
					// eyisheng/<name>.aac file on external storage is deleted.
					if (CourseDiseaseActivity.recodeTime < CourseDiseaseActivity.minRecordTime) {
						activity.showWarnToast();
						CourseDiseaseActivity.recordState = CourseDiseaseActivity
								.stateIdle;
						// 删除已经生成的
						File file = new File(Environment
								.getExternalStorageDirectory(), "eyisheng/"
								+ activity.amrFileName
								+ ".aac");
						file.delete();
					} else {
						// 录音完成显示在SDcard的显示
						activity.showTip("录音完成!");
						// 在显示之前先判断displayFiles是否为空若不为空先清空
						if (activity.displayFiles != null
								&& activity.displayFiles.size() > 0) {
							activity.displayFiles.clear();
						}
						RecordFile recordFile = new RecordFile();
						// 設置一個假ID
						recordFile.setId("");
						// 音频播放路径
						recordFile.setUrl(activity.getAmrPath());
						recordFile.setType(5);
						// recordFiles keeps every real recording across gestures; displayFiles is
						// rebuilt from it each time.
						activity.recordFiles.add(recordFile);
						
						// This placeholder (id "0", type 0, empty url) goes only into
						// displayFiles, so two recordings give a recordFiles size of 2 and a
						// displayFiles size of 3.
						RecordFile reRecordFile = new RecordFile();
						reRecordFile.setId("0");
						reRecordFile.setType(0);
						reRecordFile.setUrl("");
						// ArrayList.clone makes a shallow copy, so recordFiles must be an
						// ArrayList and both lists share the same RecordFile objects.
						activity.displayFiles = (List) ((ArrayList) activity.recordFiles)
								.clone();
						activity.displayFiles.add(reRecordFile);
						activity.imageAdapter = new CourseDiseaseImagviewAdpater(
								activity, activity.displayFiles,
								activity.handler, activity.courseType);
						activity.imageGrid.setAdapter(activity.imageAdapter);
						activity.imageAdapter.notifyDataSetChanged();
					}
				}
			} else {
				if (activity.recordDialog.isShowing()) {
					activity.recordDialog.dismiss();
				}
			}
			break;
		case MotionEvent.ACTION_MOVE:// 移动    
			// 当手指向上滑动时,取消录音
			if (paramMotionEvent.getY() < 0) {
				if (CourseDiseaseActivity.recordState == CourseDiseaseActivity.stateRecording) {
					CourseDiseaseActivity.recordState = CourseDiseaseActivity.stateStopped;
					try {
						activity.audioRecorder.stop();
						CourseDiseaseActivity.volumeLevel = 0;
					} catch (Exception e) {
						e.printStackTrace();
					}
					activity.volumeText.setText("松开手指，取消发送");
					activity.volumeText.setBackgroundColor(Color.RED);
					CourseDiseaseActivity.recordState = CourseDiseaseActivity
							.stateIdle;
					// 删除已经生成的
					File file = new File(Environment
							.getExternalStorageDirectory(), "eyisheng/"
							+ activity.amrFileName
							+ ".aac");
					file.delete();
				}
			}
			break;
		}
		return false;
	}
}
