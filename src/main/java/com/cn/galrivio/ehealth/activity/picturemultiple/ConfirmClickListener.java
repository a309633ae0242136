/*
 * Confirms the album selection by copying the chosen images into Bimp.tempSelectBitmap. It then
 * either forwards to the case-course screen with the case id or returns result code 10, finishing
 * the album either way.
 */
package com.cn.galrivio.ehealth.activity.picturemultiple;

import android.view.View;

import com.cn.galrivio.ehealth.activity.caselist.CourseDiseaseActivity;
import com.cn.galrivio.ehealth.util.Tools;

import java.util.ArrayList;

final class ConfirmClickListener implements View.OnClickListener {
	
	final AlbumActivity activity;

	ConfirmClickListener(AlbumActivity albumActivity) {
		this.activity = albumActivity;
	}

	@Override
	public final void onClick(View view) {
		// Drops a repeat tap that arrives within the 1500 window checked by Tools.
		if (Tools.isFastDoubleClick(1500)) return;
		if (Bimp.tempSelectBitmap != null && Bimp.tempSelectBitmap.size() > 0) {
			// Clearing first means an empty selection leaves the shared list empty instead of
			// holding an older pick.
			Bimp.tempSelectBitmap.clear();
		}
		//启动发布案例页面等操作
		if (activity.selectedImages != null && activity.selectedImages.size() > 0) {
			Bimp.tempSelectBitmap = (ArrayList<ImageItem>) activity.selectedImages
					.clone();
		}
		
		if(activity.sourceType == 10){
			activity.intent.setClass(activity.context,CourseDiseaseActivity.class);
			activity.intent.putExtra("CASEID", activity.caseId);
			// the course screen's result goes to the case page that asked for the album
			activity.intent.addFlags(android.content.Intent.FLAG_ACTIVITY_FORWARD_RESULT);
			activity.startActivity(activity.intent);
			activity.finish();
		}else{
			activity.setResult(10);
			activity.finish();
		}
	}
}
