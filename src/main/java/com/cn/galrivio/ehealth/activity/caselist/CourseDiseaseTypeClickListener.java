/*
 * On click opens ChoiceCourseDiseaseTypeActivity for a result, passing the activity's current
 * courseType as the COURSETYPE extra; the reply reaches the activity's onActivityResult under
 * DISEASECOURSETYPEREQUESTCODE.
 */
package com.cn.galrivio.ehealth.activity.caselist;

import android.content.Intent;
import android.view.View;

final class CourseDiseaseTypeClickListener implements View.OnClickListener {
	final CourseDiseaseActivity activity;
	CourseDiseaseTypeClickListener(CourseDiseaseActivity paramCourseDiseaseActivity) {
		this.activity=paramCourseDiseaseActivity;
	}
	@Override
	public final void onClick(View paramView) {
		Intent localIntent = new Intent(this.activity, ChoiceCourseDiseaseTypeActivity.class);
		localIntent.putExtra("COURSETYPE", this.activity.courseType);
		this.activity.startActivityForResult(localIntent, CourseDiseaseActivity.DISEASECOURSETYPEREQUESTCODE);
	}
}
