/*
 * Opens MyCaseActivity from the fragment on click, with no extras and no result expected.
 */
package com.cn.galrivio.ehealth.actFragment;

import android.content.Intent;
import android.view.View;

import com.cn.galrivio.ehealth.activity.caselist.MyCaseActivity;

/**
 * 启动我的病例Activity
 */
final class OpenMyCaseListener implements View.OnClickListener {
	
	final MainAllFragment fragment;

	OpenMyCaseListener(MainAllFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		// getActivity() is the context here, so the fragment must be attached.
		Intent callIntent = new Intent(fragment.getActivity(), MyCaseActivity.class);
		fragment.startActivity(callIntent);
	}
}
