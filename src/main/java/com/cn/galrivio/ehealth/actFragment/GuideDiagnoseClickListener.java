/*
 * Opens GuideDiagnoseActivity from MainAllFragment with a plain startActivity, so no result
 * returns; the clicked view is not read.
 */
package com.cn.galrivio.ehealth.actFragment;

import android.content.Intent;
import android.view.View;

import com.cn.galrivio.ehealth.activity.intelligence.GuideDiagnoseActivity;

final class GuideDiagnoseClickListener implements View.OnClickListener {
	
	final MainAllFragment fragment;
	
	GuideDiagnoseClickListener(MainAllFragment aFragment){
		fragment = aFragment;
	}
	@Override
	public final void onClick(View arg0) {
		Intent intent = new Intent(fragment.getActivity(), GuideDiagnoseActivity.class);
		fragment.startActivity(intent);
	}

}
