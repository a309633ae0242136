/*
 * Makes the clicked row the selected stage. It stores the zero-based position in the adapter and
 * position + 1 as the activity's courseType, then redraws so only that row shows the check.
 */
package com.cn.galrivio.ehealth.activity.caselist;

import android.view.View;

final class CourseTypeItemClickListener implements View.OnClickListener{
	//监听点击操作的treatment阶段选择项
	final CourseTypeAdapter adapter;
	
	//选择项编号
	final int position;

	CourseTypeItemClickListener(CourseTypeAdapter adapter,int position){
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		adapter.selectedPosition = position; 
		adapter.activity.courseType = position + 1;
		adapter.notifyDataSetChanged();
	}
}
