package com.cn.galrivio.ehealth.activity.caselist;

import com.cn.galrivio.ehealth.bean.DiseaseCourseResult;
import com.yunmall.ymsdk.net.callback.ResponseCallbackImpl;
import com.yunmall.ymsdk.widget.YmProgressLoading;

/**
 * Handles the response for one file upload started by SaveDiseaseCourseCallback.
 */
final class SaveCourseImageCallback extends ResponseCallbackImpl<DiseaseCourseResult> {
	
	//发起上传的诊疗记录保存回调
	final SaveDiseaseCourseCallback parentCallback;
	
	//上传文件的序号
	final int index;

	SaveCourseImageCallback(SaveDiseaseCourseCallback saveDiseaseCourseCallback, int index) {
		parentCallback = saveDiseaseCourseCallback;
		this.index = index;
	}
	
	@Override
	public final void onFailed(Throwable e, int retCode) {
		YmProgressLoading.close();
	}

	@Override
	public final void onSuccess(DiseaseCourseResult data) {
		DiseaseCourseResult diseaseCourseResult = (DiseaseCourseResult)data;
		if(diseaseCourseResult.getCode() == 1)
		{
			// Only the highest index finishes the screen with result 10, even if it answers before
			// the others. With 3 files, that is index 2.
			if(index == parentCallback.clickListener.activity.fileBeans.size() - 1){
				parentCallback.clickListener.activity.setResult(10);
				parentCallback.clickListener.activity.finish();
				parentCallback.clickListener.activity.showTip("保存成功");
				YmProgressLoading.close();
			}
		}else{
			// A failed upload shows the message and closes the dialog, and the screen stays open.
			parentCallback.clickListener.activity.showTip(diseaseCourseResult.getMsg());
			YmProgressLoading.close();
		}
		
	}

}
