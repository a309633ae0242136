package com.cn.galrivio.ehealth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.bean.Member;
import com.cn.galrivio.ehealth.service.CreationManager;
import com.cn.galrivio.ehealth.service.HanXinManager;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.SPUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * 主页: four tabs (all, appointment, more, my), each a fragment kept under its tag.
 */
public class MainActivity extends BaseActivity {

	/** tag of each tab's fragment, in tab order */
	private static final String[] TAGS = { "all", "appoint", "zixun", "userinfo" };

	/** tab views in tab order; index 1 is the appointment tab */
	private View[] tabViews;
	public View appointmentImgView;

	/**
	 * Marks tab index (0 all, 1 appointment, 2 more, 3 my) as the selected one.
	 */
	static void selectTab(MainActivity activity, int index) {
		for (int i = 0; i < activity.tabViews.length; i++) {
			activity.tabViews[i].setSelected(i == index);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		EHealthApplication.getInstance().addActivity(this);

		tabViews = new View[] { findViewById(R.id.all), findViewById(R.id.appointment),
				findViewById(R.id.more), findViewById(R.id.my) };
		MainTabClickListener tabClickListener = new MainTabClickListener(this);
		for (View tab : tabViews) {
			tab.setOnClickListener(tabClickListener);
		}
		appointmentImgView = tabViews[1];

		showTab(getIntent());

		// 版本检查
		CreationManager.getVersionInfo(this, new VersionCheckCallback(this));
		// 环信账号
		Member member = EHealthApplication.getInstance().getMember();
		if (SPUtil.readLogin() == 1 && member != null && member.member_id != null && member.member_id.length() > 0) {
			HanXinManager.getHanXinAccount(this, member.member_id, new HanxinAccountCallback(this));
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		showTab(intent);
	}

	/**
	 * VIEWPOSITION picks the tab in tab order; without it the home tab shows.
	 */
	private void showTab(Intent intent) {
		int position = intent.getIntExtra("VIEWPOSITION", 0);
		if (position < 0 || position >= tabViews.length) {
			position = 0;
		}
		tabViews[position].performClick();
	}

	/**
	 * Shows fragment under tag: added the first time, shown again later; the other tabs' fragments
	 * are hidden, so each keeps its state.
	 */
	void changeFragmentActivity(Fragment fragment, String tag) {
		FragmentManager manager = getSupportFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		for (String other : TAGS) {
			Fragment f = manager.findFragmentByTag(other);
			if (f != null && f != fragment) {
				transaction.hide(f);
			}
		}
		if (fragment.isAdded()) {
			transaction.show(fragment);
		} else {
			transaction.add(R.id.main_content, fragment, tag);
		}
		transaction.commitAllowingStateLoss();
		manager.executePendingTransactions();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
