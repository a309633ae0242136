/*
 * Acts on the first button of the confirmation shown for image code 1. It shows a progress overlay
 * and asks CaseManager to delete the adapter's currentFile by id. CourseImageDeleteResultCallback
 * takes the reply and closes the overlay.
 */
package com.cn.galrivio.ehealth.adapter.caselist;

import com.cn.galrivio.ehealth.service.CaseManager;
import com.cn.galrivio.ehealth.view.dialoginterface.DialogInterface;
import com.yunmall.ymsdk.widget.YmProgressLoading;

final class CourseImageDeleteConfirmListener implements DialogInterface {
	
	final CourseImageDeleteHandler handler;

	CourseImageDeleteConfirmListener(CourseImageDeleteHandler handler) {
		this.handler = handler;
	}

	public final void OnOneClick() {
		YmProgressLoading.show(handler.adapter.context, "正在删除，请稍等...");
		// currentFile is read when the button is pressed, so it is the file stored by the last
		// ACTION_DOWN.
		CaseManager.delDiseaseCourseImage(handler.adapter.context, handler.adapter.currentFile.getId(),
				new CourseImageDeleteResultCallback(this));
	}

	public final void OnTwoClick() {
	}

	public final void OnThreeClick() {
	}

	public final void OnFourClick() {
	}

	public final void OnFiveClick() {
	}

	public final void OnSixClick() {
	}
}
