/*
 * Hosts MainFindDoctorFragment in the fl_test container. It passes on the launching Intent's
 * CHANGEVIEWTAG int, or -1 when absent, as a fragment argument.
 */
package com.cn.galrivio.ehealth.activity.finddoctor;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.actFragment.MainFindDoctorFragment;
import com.cn.galrivio.ehealth.activity.BaseActivity;
import com.cn.galrivio.ehealth.util.EHealthApplication;

public class FindDoctorActivity extends  BaseActivity {

	private EHealthApplication app;

	public void initFragment() {
		Fragment mainfindDoctorFragment = new MainFindDoctorFragment();
		// The tag is read and set as arguments before the transaction adds the fragment, because a
		// fragment's arguments must be set before it is attached.
		int DCEIVETAG = getIntent().getIntExtra("CHANGEVIEWTAG", -1);
		Bundle bundle = new Bundle();
		bundle.putInt("CHANGEVIEWTAG", DCEIVETAG);
		mainfindDoctorFragment.setArguments(bundle);
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.add(R.id.fl_test, mainfindDoctorFragment);
		transaction.commit();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.find_activity);
		// Registers this activity with the application instance before the fragment is created.
		app = EHealthApplication.getInstance();
		app.addActivity(this);
		initFragment();
	}

}
