/*
 * Opens CourseDiseaseActivity for one course row of CaseDetailsAdapter. The click passes the
 * serialized course under COURSEDISEASE, the owning activity's case id under CASEID and the course
 * type under COURSE_TYPE. It starts the screen for a result, which comes back to
 * CaseDetailsActivity under COURSEDISEASEREQUESTCODE.
 */
package com.cn.galrivio.ehealth.adapter.caselist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cn.galrivio.ehealth.activity.caselist.CaseDetailsActivity;
import com.cn.galrivio.ehealth.activity.caselist.CourseDiseaseActivity;
import com.cn.galrivio.ehealth.bean.DiseaseCourseBean;

final class OpenCourseDiseaseListener implements View.OnClickListener {
  final CaseDetailsAdapter adapter;
  final DiseaseCourseBean course;
  final int courseType;

  OpenCourseDiseaseListener(CaseDetailsAdapter adapter, DiseaseCourseBean c, int ct) {
    this.adapter = adapter;
    this.course = c;
    this.courseType = ct;
  }

  @Override
  public final void onClick(View param1View) {
    Intent intent = new Intent(adapter.activity, CourseDiseaseActivity.class);
    Bundle bundle = new Bundle();
    bundle.putSerializable("COURSEDISEASE", this.course);
    intent.putExtras(bundle);
    intent.putExtra("CASEID", adapter.activity.caseId);
    intent.putExtra("COURSE_TYPE", this.courseType);
    adapter.activity.startActivityForResult(intent, CaseDetailsActivity.COURSEDISEASEREQUESTCODE);
  }
}
