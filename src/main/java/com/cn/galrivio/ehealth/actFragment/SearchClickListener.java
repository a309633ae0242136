/*
 * Opens the search screen from the main page when the view is clicked.
 */
package com.cn.galrivio.ehealth.actFragment;

import android.content.Intent;
import android.view.View;

import com.cn.galrivio.ehealth.activity.search.SearchActivity;

final class SearchClickListener implements View.OnClickListener {
	final MainAllFragment mainAllFragment;

	SearchClickListener(MainAllFragment mainAllFragment) {
		this.mainAllFragment = mainAllFragment;
	}

	@Override
	public final void onClick(View v) {

		Intent intent = new Intent(mainAllFragment.getActivity(), SearchActivity.class);
		// This listener always passes CHANGEVIEWTAG as 0.
		intent.putExtra("CHANGEVIEWTAG", 0);
		mainAllFragment.startActivity(intent);
	}
}
