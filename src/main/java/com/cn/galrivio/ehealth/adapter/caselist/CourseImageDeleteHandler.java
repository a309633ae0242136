/*
 * Turns a long-press message into a delete or remove confirmation. Messages run on the thread
 * whose Looper this Handler was created on. For msg.what 1 to 5 it stops the adapter's shared
 * timer and shows the confirmation dialog with a listener picked by the code. It then resets the
 * adapter's touch state. These codes are the timerWhat values the touch listeners store: 1 image,
 * 2 video, 3 media, 4 second media, 5 raw video. When courseType is 11, no dialog appears and the
 * timer is only stopped.
 */
package com.cn.galrivio.ehealth.adapter.caselist;

import android.os.Handler;
import android.os.Message;

import com.cn.galrivio.ehealth.view.dialog.AffirmDialog;

final class CourseImageDeleteHandler extends Handler {
	
	final CourseDiseaseImagviewAdpater adapter;

	CourseImageDeleteHandler(CourseDiseaseImagviewAdpater adapter) {
		this.adapter = adapter;
	}
	public final void handleMessage(Message msg) {
		// courseType 11 takes the else branch at the end, which offers no deletion.
		if (adapter.courseType != 11) {
			// Code 1 leads to CourseImageDeleteConfirmListener, which deletes the file on the
			// server.
			if (msg.what == 1) {
				// The counter is raised before the test, so from 0 it becomes 1 and the dialog
				// opens on the first message.
				adapter.lastTouchTime++;
				if (adapter.lastTouchTime >= 1) {
					// Both the task and the timer are cancelled and nulled, so the next
					// ACTION_DOWN builds a fresh pair. The null test skips this when a touch
					// listener already stopped them.
					if (adapter.timerTask != null && adapter.timer != null) {
						// 取消定时器任务
						adapter.timerTask.cancel();
						adapter.timerTask = null;
						// 取消定时器
						adapter.timer.cancel();
						adapter.timer = null;
					}
					//弹出删除确认框
					AffirmDialog.showAdmissibilityDialog(adapter.context,"\u786e\u5b9a\u5220\u9664\uff1f", new CourseImageDeleteConfirmListener(this));
					// 重置触屏状态
					adapter.resetTouchState();
				}
			} else if (msg.what == 2) {
				// Code 2 leads to CourseVideoDeleteConfirmListener, which also deletes on the
				// server.
				adapter.lastTouchTime++;
				if (adapter.lastTouchTime >= 1) {
					if (adapter.timerTask != null && adapter.timer != null) {
						// 取消定时器任务
						adapter.timerTask.cancel();
						adapter.timerTask = null;
						// 取消定时器
						adapter.timer.cancel();
						adapter.timer = null;
					}
					//弹出删除确认框
					AffirmDialog.showAdmissibilityDialog(adapter.context,"\u786e\u5b9a\u5220\u9664\uff1f", new CourseVideoDeleteConfirmListener(this));
					
					// 重置触屏状态
					adapter.resetTouchState();
				}
			} else if (msg.what == 3) {
				// Code 3 leads to CourseImageRemoveDialogListener, which only posts 10015 to the
				// callback and makes no server request.
				adapter.lastTouchTime++;
				if (adapter.lastTouchTime >= 1) {
					if (adapter.timerTask != null && adapter.timer != null) {
						// 取消定时器任务
						adapter.timerTask.cancel();
						adapter.timerTask = null;
						// 取消定时器
						adapter.timer.cancel();
						adapter.timer = null;
					}
					//弹出删除确认框
					AffirmDialog.showAdmissibilityDialog(adapter.context,"\u786e\u5b9a\u5220\u9664\uff1f", new CourseImageRemoveDialogListener(this));
					
					// 重置触屏状态
					adapter.resetTouchState();
				}
			} else if (msg.what == 4) {
				// Code 4 leads to the same local removal, through CourseMediaRemoveDialogListener.
				adapter.lastTouchTime++;
				if (adapter.lastTouchTime >= 1) {
					if (adapter.timerTask != null && adapter.timer != null) {
						// 取消定时器任务
						adapter.timerTask.cancel();
						adapter.timerTask = null;
						// 取消定时器
						adapter.timer.cancel();
						adapter.timer = null;
					}
					//弹出删除确认框
					AffirmDialog.showAdmissibilityDialog(adapter.context, "\u786e\u5b9a\u5220\u9664\uff1f", new CourseMediaRemoveDialogListener(this));
					
					// 重置触屏状态
					adapter.resetTouchState();
				}
			} else if (msg.what == 5) {
				// Code 5 leads to CaseUrlClickListener.
				adapter.lastTouchTime++;
				if (adapter.lastTouchTime >= 1) {
					if (adapter.timerTask != null && adapter.timer != null) {
						// 取消定时器任务
						adapter.timerTask.cancel();
						adapter.timerTask = null;
						// 取消定时器
						adapter.timer.cancel();
						adapter.timer = null;
					}
					//弹出删除确认框
					AffirmDialog.showAdmissibilityDialog(adapter.context, "\u786e\u5b9a\u5220\u9664\uff1f", new CaseUrlClickListener(this));
					
					// 重置触屏状态
					adapter.resetTouchState();
				}
			}
		} else {
			// Every message stops the timer here, whatever its what code.
			if (adapter.timerTask != null && adapter.timer != null) {
				// 取消定时器任务
				adapter.timerTask.cancel();
				adapter.timerTask = null;
				// 取消定时器
				adapter.timer.cancel();
				adapter.timer = null;
			}
		}
	}
}
