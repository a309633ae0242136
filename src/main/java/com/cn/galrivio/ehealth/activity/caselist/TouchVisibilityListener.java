/*
 * Shows the add-picture button on ACTION_UP and hides it for every other touch action, so it stays
 * hidden while a finger is down or moving. Returning false leaves the event unconsumed, so the
 * touched view still scrolls or clicks as usual.
 */
package com.cn.galrivio.ehealth.activity.caselist;

import android.view.MotionEvent;
import android.view.View;

final class TouchVisibilityListener implements View.OnTouchListener {
	//所属的病例详情界面
	final CaseDetailsActivity activity;

	private TouchVisibilityListener(CaseDetailsActivity activity){
		this.activity = activity;
	}

	//供病例详情界面创建实例
	TouchVisibilityListener(CaseDetailsActivity activity, byte marker){
		this(activity);
	}
	
	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		switch(event.getAction())
		{
			case MotionEvent.ACTION_UP:
				activity.addPictureButton.setVisibility(View.VISIBLE);
				break;
			case MotionEvent.ACTION_MOVE:
				activity.addPictureButton.setVisibility(View.GONE);
				break;
			case MotionEvent.ACTION_SCROLL:
				activity.addPictureButton.setVisibility(View.GONE);
				break;
			default:
				activity.addPictureButton.setVisibility(View.GONE);
				break;
			
		}
		return false;
	}

}
