/*
 * Lists the treatment stages from activity.typeList and marks the chosen row with a check image.
 * selectedPosition is zero-based, while activity.courseType is one-based. A click on a row updates
 * both values through CourseTypeItemClickListener, which then redraws the list.
 */
package com.cn.galrivio.ehealth.activity.caselist;

import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;

final class CourseTypeAdapter extends BaseAdapter{

	//当前选择的treatment选项
	int selectedPosition;
	
	//treatment阶段选择界面
	final ChoiceCourseDiseaseTypeActivity activity;

	CourseTypeAdapter(ChoiceCourseDiseaseTypeActivity choiceCourseDiseaseTypeActivity){
		activity = choiceCourseDiseaseTypeActivity;
		// For example, courseType 2 marks row 1. courseType 0 gives -1, so no row is marked.
		selectedPosition = activity.courseType - 1;
	}
	@Override
	public final int getCount() {
		// A null typeList yields an empty list instead of an exception.
		return activity.typeList == null ? 0 : activity.typeList.size();
	}

	@Override
	public final Object getItem(int position) {
		return activity.typeList.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		//当前创建的treatment阶段选择项
		View selectItemView = LayoutInflater.from(activity).inflate(R.layout.choice_course_type_item, null);
		//当前创建的treatment阶段选择容器
		LinearLayout selectViewLayout = (LinearLayout) selectItemView.findViewById(R.id.course_type_view);
		//当前创建的treatment阶段选择名称
		TextView typeName = (TextView) selectItemView.findViewById(R.id.courseTypeId);
		//当前创建的treatment阶段选择图片
		ImageView typeImage = (ImageView) selectItemView.findViewById(R.id.courseTypeSelecImage);
		
		// The row label is the element's toString.
		typeName.setText(activity.typeList.get(position).toString());
		
		// A new listener is bound on each getView call, and it captures this row's position.
		selectViewLayout.setOnClickListener(new CourseTypeItemClickListener(this,position));
		
		// INVISIBLE keeps the image's space, so labels stay aligned whether or not a row is
		// selected.
		if(position == selectedPosition)
			typeImage.setVisibility(View.VISIBLE);
		else
			typeImage.setVisibility(View.INVISIBLE);
		
		return selectItemView;
	}
	@Override
	 public final void unregisterDataSetObserver(DataSetObserver observer) {  
		 // A null observer is ignored instead of being passed to the base class.
		 if(observer != null) {  
		  super.unregisterDataSetObserver(observer);  
		 }  
	}  
}
