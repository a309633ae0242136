/*
 * Separates a tap from a long press on a media tile through the adapter's shared timer.
 * ACTION_DOWN stores position, currentFile and touchTime, sets timerWhat 3 and schedules the task
 * after one second, then every second. That code makes CourseImageDeleteHandler offer
 * CourseImageRemoveDialogListener. ACTION_UP or ACTION_CANCEL cancels the timer and resets touch
 * state. An ACTION_UP within 1000 ms opens the picture browser at this tile's page.
 */
package com.cn.galrivio.ehealth.adapter.caselist;

import android.view.MotionEvent;
import android.view.View;

import com.cn.galrivio.ehealth.bean.RecordFile;
import com.cn.galrivio.ehealth.util.PictureUtil;

import java.util.Timer;

final class CourseMediaTouchListener implements View.OnTouchListener {
	
	final CourseDiseaseImagviewAdpater adapter;
	final int position;
	final RecordFile file;

	CourseMediaTouchListener(CourseDiseaseImagviewAdpater adapter, int position, RecordFile file) {
		this.adapter = adapter;
		this.position = position;
		this.file = file;
	}

	public final boolean onTouch(View arg0, MotionEvent motionEvent) {
		switch (motionEvent.getAction()) {
		// The timer is created only if both timer and task are null, so the release branch must
		// null both.
		case MotionEvent.ACTION_DOWN:
			//设置定时器执行状态
			adapter.timerWhat = 3;
			//设置当前触摸的图片位置
			adapter.position = position;
			//设置当前文件信息
			adapter.currentFile = file;			
			//设置触屏时间
			adapter.touchTime = System.currentTimeMillis();
			//当定时器未初始化时，初始化定时器
			if (adapter.timer == null && adapter.timerTask == null) {
				//初始化定时器
				adapter.timer = new Timer(true);
				//初始化定时器任务
				adapter.timerTask = new CourseDiseaseImagviewAdpater.ImageTimerTask(adapter);
			}
			//开始新的定时器任务
			adapter.timer.schedule(adapter.timerTask, 1000, 1000);
			break;
		// A cancel gets the same cleanup but never opens the browser.
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			//定时器仍存在时取消定时器
			if (adapter.timerTask != null && adapter.timer != null) {
				//取消定时器任务
				adapter.timerTask.cancel();
				adapter.timerTask = null;
				//取消定时器
				adapter.timer.cancel();
				adapter.timer = null;
			}
			//手指松开以后重置参数
			adapter.resetTouchState();
			// Example: a 1500 ms hold fails this test, so no browser opens on release.
			if (motionEvent.getAction() == MotionEvent.ACTION_UP && System.currentTimeMillis() - adapter.touchTime < 1000) {
				// 弹出浏览界面
				//设置当前需要预览的图片为点击预览图片
				for (int i = 0; i < adapter.positions.size(); i++) {
					// The last index whose position matches becomes pageIndex; with no match it
					// keeps its previous value.
					if (position == adapter.positions.get(i)) {
						adapter.pageIndex = i;
					}
				}
				// 弹出图片浏览界面
				PictureUtil.imageBrower(adapter.context, adapter.pageIndex, adapter.urls);
			}
			//重置触摸时间
			adapter.touchTime = 0;
			break;
		}//switch
		return true;
	}
}
