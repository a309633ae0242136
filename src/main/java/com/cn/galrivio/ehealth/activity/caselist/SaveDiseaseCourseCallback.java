/*
 * Handles the reply to saving a course record. Code 1 stores the returned case id in the activity
 * and the app, stores the course id, and then uploads each queued FileBean with its own
 * SaveCourseImageCallback. If no files are queued, it finishes with result 10. Any other code
 * shows the server message. The answered and failed fields coordinate the uploads.
 */
package com.cn.galrivio.ehealth.activity.caselist;

import com.cn.galrivio.ehealth.bean.DiseaseCourseResult;
import com.cn.galrivio.ehealth.service.CaseManager;
import com.yunmall.ymsdk.net.callback.ResponseCallbackImpl;
import com.yunmall.ymsdk.widget.YmProgressLoading;

final class SaveDiseaseCourseCallback extends ResponseCallbackImpl<DiseaseCourseResult> {
	
	//新建病症诊疗记录监听器
	final SaveDiseaseCourseClickListener clickListener;

	//已应答的上传数量与失败标记
	int answered;
	/**
	 * Only changed under this object's lock in SaveCourseImageCallback. Each click creates a new
	 * instance, so every save starts at 0 and false.
	 */
	boolean failed;

	SaveDiseaseCourseCallback(SaveDiseaseCourseClickListener saveDiseaseCourseClickListener) {
		clickListener = saveDiseaseCourseClickListener;
	}

	@Override
	public final void onFailed(Throwable e, int retCode) {
		YmProgressLoading.close();
	}

	@Override
	public final void onSuccess(DiseaseCourseResult data) {
		DiseaseCourseResult diseaseCourseResult = data;
		
		if(diseaseCourseResult.getCode() == 1)
		{
			// The ids are stored before the loop because every upload sends them.
			clickListener.activity.caseId = diseaseCourseResult.getId();
			clickListener.activity.app.caseId = clickListener.activity.caseId;
			clickListener.activity.courseId = diseaseCourseResult.getDiseaseid();
			
			if(clickListener.activity.fileBeans != null && clickListener.activity.fileBeans.size()>0){
				// All uploads start at once. The screen finishes when the last of them has
				// answered and none failed.
				for(int i=0;i<clickListener.activity.fileBeans.size();i++){
					//向服务器保存诊疗图片或语音
					CaseManager.addDiseaseCourseImage(
							clickListener.activity, 
							clickListener.activity.caseId, 
							clickListener.activity.courseId, 
							clickListener.activity.fileBeans.get(i).getType(),
							clickListener.activity.fileBeans.get(i).getFile(),
							clickListener.activity.app.record_type,
							new SaveCourseImageCallback(this, i));
				}
			}else{
				// With nothing to upload, the record save alone completes the screen.
				YmProgressLoading.close();
				clickListener.activity.setResult(10);
				clickListener.activity.finish();
			}
		}else{
			clickListener.activity.showTip(diseaseCourseResult.getMsg());
			YmProgressLoading.close();
		}
			

	}

}
