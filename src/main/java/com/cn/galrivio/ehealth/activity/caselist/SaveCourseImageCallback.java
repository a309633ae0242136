/*
 * Waits for the answer to one file upload started by SaveDiseaseCourseCallback. Every upload of
 * one save shares the parent's answered count and failed flag. Only the last answer finishes the
 * screen, and only if none failed. Any failed or non-1 answer shows its message or closes
 * progress, and it also blocks the finish.
 */
package com.cn.galrivio.ehealth.activity.caselist;

import com.cn.galrivio.ehealth.bean.DiseaseCourseResult;
import com.yunmall.ymsdk.net.callback.ResponseCallbackImpl;
import com.yunmall.ymsdk.widget.YmProgressLoading;

final class SaveCourseImageCallback extends ResponseCallbackImpl<DiseaseCourseResult> {
	
	//发起上传的诊疗记录保存回调
	final SaveDiseaseCourseCallback parentCallback;
	
	//上传文件的序号
	final int index;

	// Returns true once every upload of this save has answered and none failed.
	private boolean markDone(boolean ok) {
		// The lock is the parent object that all uploads of one save share, so concurrent answers
		// cannot lose a count.
		synchronized (parentCallback) {
			parentCallback.answered++;
			if (!ok) parentCallback.failed = true;
			return parentCallback.answered == parentCallback.clickListener.activity.fileBeans.size() && !parentCallback.failed;
		}
	}

	SaveCourseImageCallback(SaveDiseaseCourseCallback saveDiseaseCourseCallback, int index) {
		parentCallback = saveDiseaseCourseCallback;
		this.index = index;
	}
	
	@Override
	public final void onFailed(Throwable e, int retCode) {
		markDone(false);
		// Progress closes on the first failure, even while other uploads are still pending.
		YmProgressLoading.close();
	}

	@Override
	public final void onSuccess(DiseaseCourseResult data) {
		DiseaseCourseResult diseaseCourseResult = data;
		if(diseaseCourseResult.getCode() == 1)
		{
			// The screen finishes with result 10 only after every upload has answered and none failed.
			if(markDone(true)){
				parentCallback.clickListener.activity.setResult(10);
				parentCallback.clickListener.activity.finish();
				parentCallback.clickListener.activity.showTip("保存成功");
				YmProgressLoading.close();
			}
		}else{
			// For example, with three beans answering success, code 0, success, answered reaches 3
			// but failed is true, so the screen stays open.
			markDone(false);
			parentCallback.clickListener.activity.showTip(diseaseCourseResult.getMsg());
			YmProgressLoading.close();
		}
		
	}

}
