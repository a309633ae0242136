/*
 * Opens the hospital list screen, with no extras, whenever the view is clicked, starting it from
 * the main fragment.
 */
package com.cn.galrivio.ehealth.actFragment;

import android.content.Intent;
import android.view.View;

import com.cn.galrivio.ehealth.activity.finddoctor.HospitalListActivity;

final class HospitalClickListener implements View.OnClickListener {
	final MainAllFragment mainAllFragment;

	HospitalClickListener(MainAllFragment mainAllFragment) {
		this.mainAllFragment = mainAllFragment;
	}

	@Override
	public final void onClick(View v) {

		Intent intent = new Intent(mainAllFragment.getActivity(), HospitalListActivity.class);
		mainAllFragment.startActivity(intent);
	}
}
