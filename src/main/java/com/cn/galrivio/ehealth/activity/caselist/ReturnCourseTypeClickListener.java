/*
 * Returns the chosen one-based courseType to the caller under "COURSE_TYPE" with result code 10,
 * then closes the stage picker.
 */
package com.cn.galrivio.ehealth.activity.caselist;

import android.content.Intent;
import android.view.View;

final class ReturnCourseTypeClickListener implements View.OnClickListener {
	//监听返回操作的阶段选择界面
	final ChoiceCourseDiseaseTypeActivity activity;

	ReturnCourseTypeClickListener(ChoiceCourseDiseaseTypeActivity choiceCourseDiseaseTypeActivity){
		activity = choiceCourseDiseaseTypeActivity;
	}
	
	@Override
	public final void onClick(View view) {
		//向上一个界面返回所选阶段
		Intent intent = new Intent();
		intent.putExtra("COURSE_TYPE", activity.courseType);
		
		activity.setResult(10, intent);
		activity.finish();
	}

}
