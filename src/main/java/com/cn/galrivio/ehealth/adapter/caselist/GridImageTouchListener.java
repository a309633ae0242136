/*
 * Times each press on a grid image without a timer. ACTION_DOWN stores pressTime on the adapter.
 * On ACTION_UP, a hold over 1000 ms asks to delete the file unless courseType is 11; a shorter
 * press opens the picture browser at this image. ACTION_CANCEL is not handled, so pressTime stays
 * set until the next down.
 */
package com.cn.galrivio.ehealth.adapter.caselist;

import android.view.MotionEvent;
import android.view.View;

import com.cn.galrivio.ehealth.bean.RecordFile;
import com.cn.galrivio.ehealth.util.PictureUtil;
import com.cn.galrivio.ehealth.view.dialog.AffirmDialog;

final class GridImageTouchListener implements View.OnTouchListener {

	final CaseImageviewGridViewAdapter adapter;
	final RecordFile file;
	final int position;

	GridImageTouchListener(CaseImageviewGridViewAdapter adapter, RecordFile file, int position) {
		this.adapter = adapter;
		this.file = file;
		this.position = position;
	}

	public final boolean onTouch(View arg0, MotionEvent motionEvent) {
		switch (motionEvent.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// 设置按压时间
			adapter.pressTime = System.currentTimeMillis();
			break;
		case MotionEvent.ACTION_UP:
			// 比较当前时间和按压时间
			if (System.currentTimeMillis() - adapter.pressTime > 1000) {
				//类型不为11时弹出删除确认框
				if(adapter.courseType!=11){
					// With courseType 11 a long press does nothing.
					AffirmDialog.showAdmissibilityDialog(adapter.context,"\u786e\u5b9a\u5220\u9664\uff1f", new GridImageDeleteDialogListener(this));
				}		
			} else {
				//设置当前需要预览的图片为点击预览图片
				for (int i = 0; i < adapter.positions.size(); i++) {
					// The last matching index wins; with no match, index keeps its previous value.
					if (position == adapter.positions.get(i)) {
						adapter.index = i;
					}
				}
				// 弹出图片浏览界面
				PictureUtil.imageBrower(adapter.context, adapter.index, adapter.urls);
			}
			//重置按压时间
			adapter.pressTime = 0;
			break;
		}
		return true;
	}
}
