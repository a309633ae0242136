/*
 * Sends the user from the appointment list to StartActivity with JUMPTAG set to 6, using
 * startActivity, so no result returns to the fragment.
 */
package com.cn.galrivio.ehealth.actFragment;

import android.content.Intent;
import android.view.View;

import com.cn.galrivio.ehealth.activity.StartActivity;

final class LoginRedirectClickListener implements View.OnClickListener {
	
	final MainAppointmentListFragment fragment;
	
	LoginRedirectClickListener(MainAppointmentListFragment aFragment){
		fragment = aFragment;
	}

	@Override
	public final void onClick(View arg0) {
		Intent intent = new Intent(fragment.getActivity(),
				StartActivity.class);
		intent.putExtra("JUMPTAG", 6);
		fragment.startActivity(intent);
	}

}
