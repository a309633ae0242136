/*
 * Click handler for MainActivity's four tab views. A click marks the tab through selectTab with an
 * index from 0 to 3, then shows that tab's fragment through changeFragmentActivity. Each fragment
 * is looked up by a fixed tag and created only when none is found. Views with any other id are
 * ignored.
 */
package com.cn.galrivio.ehealth.activity;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.View.OnClickListener;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.actFragment.InformationListFragment;
import com.cn.galrivio.ehealth.actFragment.MainAllFragment;
import com.cn.galrivio.ehealth.actFragment.MainAppointmentListFragment;
import com.cn.galrivio.ehealth.actFragment.MainUserInfoFragment;

final class MainTabClickListener implements OnClickListener {

	final MainActivity activity;

	MainTabClickListener(MainActivity mainactivity) {
		super();
		activity = mainactivity;
	}

	public final void onClick(View view) {
		switch (view.getId()) {
		// Each tab has an index and a tag: all is 0 with "all", appointment is 1 with "appoint",
		// more is 2 with "zixun", and my is 3 with "userinfo".
		case R.id.all:
			MainActivity.selectTab(activity, 0);
			Fragment allFragment = activity.getSupportFragmentManager()
					.findFragmentByTag("all");
			// The lookup uses the same tag that is then handed to changeFragmentActivity. So an
			// already added fragment is reused, and a new instance is not made on every click.
			if (allFragment == null) {
				allFragment = new MainAllFragment();
			}
			activity.changeFragmentActivity(allFragment, "all");
			break;

		case R.id.appointment:
			MainActivity.selectTab(activity, 1);
			Fragment appointFragment = activity.getSupportFragmentManager()
					.findFragmentByTag("appoint");
			if (appointFragment == null) {
				appointFragment = new MainAppointmentListFragment();
			}
			activity.changeFragmentActivity(appointFragment, "appoint");
			break;

		case R.id.more:

			MainActivity.selectTab(activity, 2);
			Fragment informationFragment = activity.getSupportFragmentManager()
					.findFragmentByTag("zixun");
			if (informationFragment == null) {
				informationFragment = new InformationListFragment();
			}
			activity.changeFragmentActivity(informationFragment, "zixun");
			break;

		case R.id.my:
			MainActivity.selectTab(activity, 3);
			Fragment userInfoFragment = activity.getSupportFragmentManager()
					.findFragmentByTag("userinfo");
			if (userInfoFragment == null) {
				userInfoFragment = new MainUserInfoFragment();
			}
			activity.changeFragmentActivity(userInfoFragment, "userinfo");
			break;
		}
	}
}
