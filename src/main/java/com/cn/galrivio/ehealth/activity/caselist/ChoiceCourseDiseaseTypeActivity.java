/*
 * Lists the course types from the R.array.course_types resource for selection. onCreate copies the
 * array into typeList in order and binds a CourseTypeAdapter built from this activity to the list
 * view. The return layout uses ReturnCourseTypeClickListener.
 */
package com.cn.galrivio.ehealth.activity.caselist;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.BaseActivity;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.umeng.analytics.MobclickAgent;
import com.yunmall.ymsdk.widget.YmProgressLoading;

import java.util.ArrayList;
import java.util.List;

public class ChoiceCourseDiseaseTypeActivity extends BaseActivity
{
  private ListView typeListView;
  private EHealthApplication application;
  /**
   * The initializer 1 is overwritten in onCreate by the COURSETYPE extra, which gives 0 when it is
   * missing.
   */
  int courseType = 1;
  List<String> typeList = new ArrayList();

  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    // The loading dialog opens before the layout is set and closes at the end of onCreate, because
    // the list is filled without waiting on any request.
    YmProgressLoading.show(this, "正在加载数据，请稍等。。。");
    setContentView(R.layout.activity_choice_course_disease_type);
    this.application = EHealthApplication.getInstance();
    this.application.addActivity(this);
    this.courseType = getIntent().getIntExtra("COURSETYPE", 0);
    LinearLayout localLinearLayout = (LinearLayout)findViewById(R.id.return_layout);
    TextView localTextView = (TextView)findViewById(R.id.txt_title);
    localLinearLayout.setOnClickListener(new ReturnCourseTypeClickListener(this));
    localTextView.setText("选择病程类型");
    this.typeListView = ((ListView)findViewById(R.id.course_type_listView));
    String[] arrayOfString = getResources().getStringArray(R.array.course_types);
    // Appends to typeList, which is empty on a new instance, so the list holds exactly the array's
    // entries in order.
    for (int i = 0; i < arrayOfString.length; i++)
      this.typeList.add(arrayOfString[i]);
    CourseTypeAdapter localCourseTypeAdapter = new CourseTypeAdapter(this);
    this.typeListView.setAdapter(localCourseTypeAdapter);
    localCourseTypeAdapter.notifyDataSetChanged();
    YmProgressLoading.close();
  }

  protected void onPause()
  {
    super.onPause();
    MobclickAgent.onPause(this);
  }

  protected void onResume()
  {
    super.onResume();
    MobclickAgent.onResume(this);
  }
}
