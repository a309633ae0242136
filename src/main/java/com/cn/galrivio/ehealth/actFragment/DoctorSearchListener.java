/*
 * Opens DoctorSearchActivity from the fragment's host activity when the attached view is clicked,
 * passing search_type 0.
 */
package com.cn.galrivio.ehealth.actFragment;

import android.content.Intent;
import android.view.View;

import com.cn.galrivio.ehealth.activity.search.DoctorSearchActivity;

/**
 * 启动搜索Activity监听
 */
final class DoctorSearchListener implements View.OnClickListener {
	
	final MainAllFragment fragment;

	DoctorSearchListener(MainAllFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		Intent callIntent = new Intent(fragment.getActivity(), DoctorSearchActivity.class);
		// DoctorSearchTypeOneListener differs from this listener only by sending 1 here.
		callIntent.putExtra("search_type", 0);
		fragment.startActivity(callIntent);
	}
}
