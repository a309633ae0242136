/*
 * Closes the course-disease screen on click by calling finish, without setting a result of its
 * own.
 */
package com.cn.galrivio.ehealth.activity.caselist;

import android.view.View;

final class CourseDiseaseFinishClickListener implements View.OnClickListener {
	//监听返回点击的新建病历诊疗信息界面
	final CourseDiseaseActivity activity;

	CourseDiseaseFinishClickListener(CourseDiseaseActivity courseDiseaseActivity){
		activity = courseDiseaseActivity;
	}
	@Override
	public final void onClick(View view) {
		activity.finish();
	}

}
