/*
 * Opens SearchActivity on click and passes CHANGEVIEWTAG 0 to the search screen.
 */
package com.cn.galrivio.ehealth.actFragment;

import android.content.Intent;
import android.view.View;

import com.cn.galrivio.ehealth.activity.search.SearchActivity;

/**
 * 启动搜索Activity
 */
final class OpenSearchListener implements View.OnClickListener {
	
	final MainAllFragment fragment;

	OpenSearchListener(MainAllFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), SearchActivity.class);
		intent.putExtra("CHANGEVIEWTAG", 0);
		// This is a plain startActivity, so no result comes back to the fragment.
		fragment.startActivity(intent);
	}
}
