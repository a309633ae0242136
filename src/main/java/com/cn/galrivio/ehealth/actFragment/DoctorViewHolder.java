/*
 * Caches a doctor row's child views, found once in DoctorListAdapter.getView and kept as the row's
 * tag, so rebinding a recycled row skips findViewById.
 */
package com.cn.galrivio.ehealth.actFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class DoctorViewHolder {
	ImageView avatarView; //医生头像
	TextView hospitalView; //医院
	TextView nameView; //姓名
	TextView jobTitleView; //职称
	TextView departmentView; //科室
	TextView skilledView; //擅长
	TextView registerAmountView; //挂号费用
	LinearLayout scheduleLayout; //最快可约
	TextView scheduleView; //最快可约
	/**
	 * Line under the row, hidden on the list's last row.
	 */
	View dividerView;

	final MainAllFragment fragment;
	
	DoctorViewHolder(MainAllFragment aFragment){
		fragment = aFragment;
	}

}
