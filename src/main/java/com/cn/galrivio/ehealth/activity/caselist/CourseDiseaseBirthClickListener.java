/*
 * On each click opens CaseChoiceDiaolg.showBornWheel on the activity's dateText, starting at
 * today's date and with no result listener.
 */
package com.cn.galrivio.ehealth.activity.caselist;

import android.view.View;

import com.cn.galrivio.ehealth.view.dialog.CaseChoiceDiaolg;

import java.util.Calendar;

final class CourseDiseaseBirthClickListener implements View.OnClickListener {
	final CourseDiseaseActivity activity;
	CourseDiseaseBirthClickListener(CourseDiseaseActivity paramCourseDiseaseActivity) {
    this.activity=paramCourseDiseaseActivity;
  }
  @Override
  public final void onClick(View paramView) {
    Calendar localCalendar = Calendar.getInstance();
    int i = localCalendar.get(Calendar.YEAR);
    // Calendar.MONTH counts from 0, so 1 is added to give 1 to 12.
    int j = 1 + localCalendar.get(Calendar.MONTH);
    int k = localCalendar.get(Calendar.DATE);
    CaseChoiceDiaolg.showBornWheel(this.activity, this.activity.dateText, i, j, k, null);
  }
}
