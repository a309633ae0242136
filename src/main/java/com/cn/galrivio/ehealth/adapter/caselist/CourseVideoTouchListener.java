/*
 * Handles touches on a video tile. ACTION_DOWN stores this tile on the adapter, sets timerWhat 2
 * and schedules the shared timer task after one second, then every second. For code 2,
 * CourseImageDeleteHandler offers a server delete. ACTION_UP or ACTION_CANCEL stops and nulls the
 * timer pair and resets touch state. An ACTION_UP within 1000 ms starts VedioPlayActivity, with
 * the file url prefixed by PictureUtil.UrlHead.
 */
package com.cn.galrivio.ehealth.adapter.caselist;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.cn.galrivio.ehealth.activity.caselist.VedioPlayActivity;
import com.cn.galrivio.ehealth.bean.RecordFile;
import com.cn.galrivio.ehealth.util.PictureUtil;

import java.util.Timer;

final class CourseVideoTouchListener implements View.OnTouchListener {
	
	final CourseDiseaseImagviewAdpater adapter;
	final int position;
	final RecordFile file;

	CourseVideoTouchListener(CourseDiseaseImagviewAdpater adapter, int position, RecordFile file) {
		this.adapter = adapter;
		this.position = position;
		this.file = file;
	}

	public final boolean onTouch(View arg0, MotionEvent motionEvent) {
		switch (motionEvent.getAction()) {
		// A new timer and task are built only when both are null.
		case MotionEvent.ACTION_DOWN:
			//设置定时器执行状态
			adapter.timerWhat = 2;
			//设置当前触摸的图片位置
			adapter.position = position;
			//设置当前文件信息
			adapter.currentFile = file;			
			//记录触摸时间毫秒数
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
		// A cancel stops the timer but never starts playback.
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
			//检验触摸时长
			if (motionEvent.getAction() == MotionEvent.ACTION_UP && System.currentTimeMillis() - adapter.touchTime < 1000) {
				/*
				 * 短按时播放视频
				 */
				Intent intent = new Intent(adapter.context, VedioPlayActivity.class);
				// The player gets the full url made of PictureUtil.UrlHead plus the file's url.
				intent.putExtra("VEDIOURL", PictureUtil.UrlHead+file.getUrl());
				adapter.context.startActivity(intent);
			}
			//重置触摸时间
			adapter.touchTime = 0;
			break;
		}//switch
		// Returning true keeps the rest of the gesture on this listener.
		return true;
	}
}//onTouchListener
