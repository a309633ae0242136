/*
 * Shows a progress dialog and calls prepareCaseForSave first when courseType is 0. It then sends
 * caseId, courseId, courseType, the trimmed content, the date text and the record type.
 * SaveDiseaseCourseCallback handles the reply and closes the dialog.
 */
package com.cn.galrivio.ehealth.activity.caselist;

import android.view.View;

import com.cn.galrivio.ehealth.service.CaseManager;
import com.yunmall.ymsdk.widget.YmProgressLoading;

final class SaveDiseaseCourseClickListener implements View.OnClickListener {
	//监听点击操作的新建病症诊疗记录界面
	final CourseDiseaseActivity activity;

	SaveDiseaseCourseClickListener(CourseDiseaseActivity courseDiseaseActivity){
		activity = courseDiseaseActivity;
	}
	
	@Override
	public final void onClick(View view) {
		YmProgressLoading.show(activity, "正在保存数据，请稍等。。。");
		// courseType 0 matches no row in CourseTypeAdapter, so no stage is marked.
		if(activity.courseType == 0)
			activity.prepareCaseForSave();
		//新增病历诊疗信息
		CaseManager.addDiseaseCourse(
				activity, 
				activity.caseId, 
				activity.courseId, 
				activity.courseType, 
				activity.contentEdit.getText().toString().trim(), 
				activity.dateText.getText().toString(), 
				activity.app.record_type, 
				new SaveDiseaseCourseCallback(this));
	
		
	}

}
