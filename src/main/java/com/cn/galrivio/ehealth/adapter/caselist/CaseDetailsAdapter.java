/*
 * Builds the rows of a case's course timeline for CaseDetailsActivity, one row per
 * DiseaseCourseBean. Each getView call inflates a new row, labels it by course type and formats
 * its time. It fills a sideways-scrolling strip of record-file thumbnails through
 * CaseImageviewGridViewAdapter. Long text is measured after layout by LineCountPreDrawListener and
 * folded or unfolded by ExpandToggleListener; both read this adapter's lineCounts and
 * hasMesureList by row position, so getView pads those lists before either can read them. A row
 * click goes to OpenCourseDiseaseListener, which opens the course screen for a result.
 */
package com.cn.galrivio.ehealth.adapter.caselist;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.caselist.CaseDetailsActivity;
import com.cn.galrivio.ehealth.bean.DiseaseCourseBean;
import com.cn.galrivio.ehealth.util.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：病例详情Adapter
 */
public class CaseDetailsAdapter extends BaseAdapter {
  /**
   * Backing list; when it is null, getCount reports 0 rows.
   */
  private List<DiseaseCourseBean> courseList;
  CaseDetailsActivity activity;

  public CaseDetailsAdapter(CaseDetailsActivity activity,
      List<DiseaseCourseBean> courseList) {
    this.activity = activity;
    this.courseList = courseList;
  }

  @Override public int getCount() {
    return courseList == null ? 0 : courseList.size();
  }

  @Override public Object getItem(int i) {
    return courseList.get(i);
  }

  @Override public long getItemId(int i) {
    return i;
  }

  @SuppressLint("NewApi") @Override
  public View getView(final int i, View view, ViewGroup viewGroup) {
    // A new row is inflated on every call and convertView is not reused, so views and listeners
    // set below never carry over from another row.
    View v = LayoutInflater.from(activity).inflate(R.layout.list_item_case,
        null);
    LinearLayout ll_child = (LinearLayout) v.findViewById(R.id.ll_child);
    LinearLayout ll_course_time = (LinearLayout) v.findViewById(R.id.ll_course_time);
    final ImageView iv_case_dot = (ImageView) v.findViewById(R.id.iv_case_dot);
    // Hidden by default; only course type 11 shows the dot and the doctor line again further down.
    iv_case_dot.setVisibility(View.GONE);
    final TextView tv_case_type = (TextView) v.findViewById(R.id.tv_case_type);
    TextView tv_time = (TextView) v.findViewById(R.id.tv_time);
    final TextView tv_doctor_hospital = (TextView) v.findViewById(R.id.tv_doctor_hospital);
    tv_doctor_hospital.setVisibility(View.GONE);
    LinearLayout ll_ellipsize = (LinearLayout) v.findViewById(R.id.ll_ellipsize);
    LinearLayout ll_content = (LinearLayout) v.findViewById(R.id.ll_content);
    final TextView tv_content = (TextView) v.findViewById(R.id.tv_content);
    final ImageView iv_ellipsize = (ImageView) v.findViewById(R.id.iv_ellipsize);
    TextView tv_upper_line = (TextView) v.findViewById(R.id.tv_upper_line);
    TextView tv_lower_line = (TextView) v.findViewById(R.id.tv_lower_line);
    // Both connector lines are made visible first, then the last row (i == size - 1) hides its
    // lower line so the timeline ends at the final entry.
    tv_upper_line.setVisibility(View.VISIBLE);
    tv_lower_line.setVisibility(View.VISIBLE);
    if (i == courseList.size() - 1) {
      tv_lower_line.setVisibility(View.INVISIBLE);
    }
    HorizontalScrollView horizontal_img_view =
        (HorizontalScrollView) v.findViewById(R.id.horizontal_img_view);
    horizontal_img_view.setHorizontalScrollBarEnabled(false);
    // TouchUpListener returns true for the lift event, so the scroll view's own handling never
    // receives that event.
    horizontal_img_view.setOnTouchListener(new TouchUpListener(this));
    GridView gv_img = (GridView) v.findViewById(R.id.gv_img);
    LinearLayout ll_img = (LinearLayout) v.findViewById(R.id.ll_img);
    final DiseaseCourseBean diseaseCourse = courseList.get(i);
    int course_type = diseaseCourse.getCourse_type();
    // Course types 1 through 11 each map to a fixed label; any other value leaves the label's text
    // from the layout.
    if (1 == course_type) {
      tv_case_type.setText("首诊");
    } else if (2 == course_type) {
      tv_case_type.setText("复诊");
    } else if (3 == course_type) {
      tv_case_type.setText("入院");
    } else if (4 == course_type) {
      tv_case_type.setText("出院");
    } else if (5 == course_type) {
      tv_case_type.setText("手术");
    } else if (6 == course_type) {
      tv_case_type.setText("影像");
    } else if (7 == course_type) {
      tv_case_type.setText("化验");
    } else if (8 == course_type) {
      tv_case_type.setText("体征");
    } else if (9 == course_type) {
      tv_case_type.setText("病历");
    } else if (10 == course_type) {
      tv_case_type.setText("处方医嘱");
    } else if (11 == course_type) {
      tv_case_type.setText("医生诊断");
    }
    // Type 11 is the only type that shows the doctor, hospital and department line, the dot and
    // the dark banner; every other type sets these to hidden and uses the light banner.
    if (11 == course_type) {
      tv_doctor_hospital.setVisibility(View.VISIBLE);
      // The three parts are joined with single spaces; by Java string concatenation a null part
      // appears as the text null.
      String text = diseaseCourse.getDoctor_name() + " " + diseaseCourse.getHospital() + " " + diseaseCourse
          .getDepartment();
      tv_doctor_hospital.setText(text);
      iv_case_dot.setVisibility(View.VISIBLE);
      ll_course_time.setBackground(activity.getResources().getDrawable(R.drawable.barnder_yellow_dark));
    } else {
      tv_doctor_hospital.setVisibility(View.GONE);
      iv_case_dot.setVisibility(View.GONE);
      ll_course_time.setBackground(activity.getResources().getDrawable(R.drawable.barnder_yellow_light));
    }
    tv_time.setText(Tools.timeLongToString(diseaseCourse.getCtime()));
    // Empty or null content hides the text block and still stores 0 at this row's position in
    // lineCounts and hasMesureList. Both listeners read these lists by row position.
    while (lineCounts.size() <= i) {
      // Pads with zeros so that set(i, ...) below and the listeners' get(position) stay in range;
      // for example, with both lists empty and i = 2, three zeros are added to each.
      lineCounts.add(0);
    }
    while (hasMesureList.size() <= i) {
      hasMesureList.add(0);
    }
    if ("".equals(diseaseCourse.getContent())||diseaseCourse.getContent()==null) {
      ll_content.setVisibility(View.GONE);
      lineCounts.set(i, 0);
      hasMesureList.set(i, 0);
    } else {
      tv_content.setText(diseaseCourse.getContent());
      ViewTreeObserver vto = tv_content.getViewTreeObserver();
      // The line count is known only after layout, so the listener reads it just before the first
      // draw and folds rows of more than 3 lines.
      vto.addOnPreDrawListener(new LineCountPreDrawListener(this, tv_content, iv_ellipsize, i));
    }
    // The toggle is attached to every row, including rows without content; lineCounts holds 0 for
    // those rows, so their clicks change nothing.
    ll_ellipsize.setOnClickListener(new ExpandToggleListener(this, i, iv_ellipsize, tv_content));
    // Thumbnails go in one row: one column per shown file, a fixed width of count × LIEWIDTH and a
    // column width of screen width / NUM without stretching. For example, 8 files are capped at 6
    // by getCount, giving a width of 6 × LIEWIDTH and 6 columns.
    if(diseaseCourse.getRecord_file()!=null&&diseaseCourse.getRecord_file().size()>0) {
      CaseImageviewGridViewAdapter caseImageviewGridViewAdapter =
          new CaseImageviewGridViewAdapter(activity, diseaseCourse.getRecord_file(), diseaseCourse.getCourse_type());
      gv_img.setAdapter(caseImageviewGridViewAdapter);
      caseImageviewGridViewAdapter.notifyDataSetChanged();
      int totalWidth = caseImageviewGridViewAdapter.getCount() * activity.LIEWIDTH;
      layoutParams = new LinearLayout.LayoutParams(totalWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
      gv_img.setLayoutParams(layoutParams);
      gv_img.setColumnWidth(activity.dm.widthPixels / activity.NUM);
      gv_img.setStretchMode(GridView.NO_STRETCH);
      gv_img.setNumColumns(caseImageviewGridViewAdapter.getCount());
    }else{
      // Rows without record files hide the whole image strip.
      ll_img.setVisibility(View.GONE);
    }
    // A click anywhere on the row opens that course; the listener keeps this row's bean and type.
    ll_child.setOnClickListener(
        new OpenCourseDiseaseListener(this, diseaseCourse, course_type));
    return v;
  }

  /**
   * ExpandToggleListener sets this to false after unfolding and true after folding back; it is one
   * flag for the whole adapter, not one per row.
   */
  boolean expanded = true;
  private LinearLayout.LayoutParams layoutParams;
  private boolean isMeasuring = false;
  /**
   * One entry per row position: 1 once LineCountPreDrawListener has measured the row and before it
   * folds it, otherwise 0.
   */
  public List<Integer> hasMesureList = new ArrayList();
  /**
   * One entry per row position: the content's measured line count, or 0 for empty or unmeasured
   * content.
   */
  List<Integer> lineCounts = new ArrayList();
}
