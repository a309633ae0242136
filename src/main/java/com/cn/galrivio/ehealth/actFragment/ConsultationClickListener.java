/*
 * Opens ConsultationActivity from MainAllFragment with a plain startActivity, so no result comes
 * back; the clicked view is not read.
 */
package com.cn.galrivio.ehealth.actFragment;

import android.content.Intent;
import android.view.View;

import com.cn.galrivio.ehealth.activity.consultation.ConsultationActivity;

final class ConsultationClickListener implements View.OnClickListener {
	
	final MainAllFragment fragment;
	
	ConsultationClickListener(MainAllFragment aFragment){
		fragment = aFragment;
	}
	@Override
	public final void onClick(View arg0) {
		Intent intent = new Intent(fragment.getActivity(), ConsultationActivity.class);
		fragment.startActivity(intent);
	}

}
