/*
 * Opens DoctorSearchActivity with search_type 1 on click, and otherwise matches
 * DoctorSearchListener, which sends 0.
 */
package com.cn.galrivio.ehealth.actFragment;

import android.content.Intent;
import android.view.View;

import com.cn.galrivio.ehealth.activity.search.DoctorSearchActivity;

/**
 * 启动搜索Activity监听
 */
final class DoctorSearchTypeOneListener implements View.OnClickListener {
	
	final MainAllFragment fragment;

	DoctorSearchTypeOneListener(MainAllFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		// The intent is built from getActivity(), so the fragment must still be attached when the
		// click arrives.
		Intent callIntent = new Intent(fragment.getActivity(), DoctorSearchActivity.class);
		callIntent.putExtra("search_type", 1);
		fragment.startActivity(callIntent);
	}
}
