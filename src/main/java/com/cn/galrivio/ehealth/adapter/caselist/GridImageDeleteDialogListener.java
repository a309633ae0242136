/*
 * Acts on the first button of the grid delete confirmation. It shows the progress overlay and asks
 * CaseManager to delete the touched file by id, with GridImageDeleteResultCallback handling the
 * reply. The file comes from the touch listener itself, not from a shared adapter field.
 */
package com.cn.galrivio.ehealth.adapter.caselist;

import com.cn.galrivio.ehealth.service.CaseManager;
import com.cn.galrivio.ehealth.view.dialoginterface.DialogInterface;
import com.yunmall.ymsdk.widget.YmProgressLoading;

final class GridImageDeleteDialogListener implements DialogInterface {
	
	final GridImageTouchListener touchListener;

	GridImageDeleteDialogListener(GridImageTouchListener touchListener) {
		this.touchListener = touchListener;
	}

	public final void OnOneClick() {
		YmProgressLoading.show(touchListener.adapter.context, "正在删除，请稍等...");
		CaseManager.delDiseaseCourseImage(touchListener.adapter.context, touchListener.file.getId(),
				new GridImageDeleteResultCallback(this));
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
