package com.cn.galrivio.ehealth.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.bean.UserInfo;
import com.cn.galrivio.ehealth.bean.hanxin.Hxcontactbean;
import com.cn.galrivio.ehealth.service.HanXinManager;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.SPUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

/**
 * 启动页: shows the logo, then SplashHandler routes to the next screen, or shows the guide pages
 * on the first run of a version.
 */
public class SplashActivity extends BaseActivity {

	/** 1 = opened from a push message, 3 = opened from a chat notification */
	int fromTag;
	/** content url of the pushed information */
	String contentUrl;
	/** chat account of the doctor who sent the notified message */
	String doctorHxAccount;
	UserInfo userInfo;
	List<Hxcontactbean> contactList;

	private ViewPager guidePager;
	private LinearLayout pointLayout;
	private View skipView;
	private final List<View> guideViews = new ArrayList<View>();

	private final Handler handler = new SplashHandler(this);

	/**
	 * Loads the chat contacts of the logged-in member; HxContactListCallback then opens the chat.
	 */
	static void loadChatContacts(SplashActivity activity) {
		HanXinManager.getHanXinContactList(activity,
				EHealthApplication.getInstance().getMember().member_id,
				new HxContactListCallback(activity));
	}

	/**
	 * Shows the guide pages over the splash image.
	 */
	static void startGuide(SplashActivity activity) {
		activity.showGuide();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		EHealthApplication.getInstance().addActivity(this);

		fromTag = getIntent().getIntExtra("fromTag", 0);
		contentUrl = getIntent().getStringExtra("content_url");
		doctorHxAccount = getIntent().getStringExtra("DOCTORHXA");

		guidePager = (ViewPager) findViewById(R.id.splash_guide_pager);
		pointLayout = (LinearLayout) findViewById(R.id.splash_point_layout);
		skipView = findViewById(R.id.splash_skip);
		skipView.setOnClickListener(new SplashSkipClickListener(this));

		// 极光推送: the logged-in member's id is the alias
		if (SPUtil.readLogin() == 1) {
			UserInfo user = SPUtil.readUser();
			if (user != null && user.getId() != null && user.getId().length() > 0) {
				JPushInterface.setAliasAndTags(getApplicationContext(), user.getId(), null,
						new PushTagAliasCallback(this));
			}
		}

		handler.sendEmptyMessageDelayed(0, 2000L);
	}

	final void showGuide() {
		LayoutInflater inflater = LayoutInflater.from(this);
		int[] layouts = { R.layout.splashview1, R.layout.splashview2, R.layout.splashview3 };
		guideViews.clear();
		pointLayout.removeAllViews();
		for (int i = 0; i < layouts.length; i++) {
			guideViews.add(inflater.inflate(layouts[i], guidePager, false));
			ImageView point = new ImageView(this);
			point.setImageResource(i == 0 ? R.drawable.splashview_point_check
					: R.drawable.splashview_point_normal);
			point.setPadding(8, 0, 8, 0);
			pointLayout.addView(point);
		}
		// the last page's button enters the app like the skip button
		guideViews.get(layouts.length - 1).findViewById(R.id.splash_enter)
				.setOnClickListener(new SplashSkipClickListener(this));

		guidePager.setAdapter(new SplashViewPagerAdapter(this, guideViews));
		guidePager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				for (int i = 0; i < pointLayout.getChildCount(); i++) {
					((ImageView) pointLayout.getChildAt(i)).setImageResource(i == position
							? R.drawable.splashview_point_check : R.drawable.splashview_point_normal);
				}
			}
		});
		guidePager.setVisibility(View.VISIBLE);
		pointLayout.setVisibility(View.VISIBLE);
		skipView.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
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
