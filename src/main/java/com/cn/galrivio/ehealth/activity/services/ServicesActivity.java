/*
 * Service hub screen with a title, a back button and six tappable panels. One click listener
 * routes each panel by view id to search, the service phone call, cases, consultations, the health
 * file or the home screen. The activity's own launching intent is kept in a field and reused as
 * the carrier for every navigation.
 */
package com.cn.galrivio.ehealth.activity.services;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.BaseActivity;
import com.cn.galrivio.ehealth.activity.MainActivity;
import com.cn.galrivio.ehealth.activity.caselist.MyCaseActivity;
import com.cn.galrivio.ehealth.activity.consultation.ConsultationActivity;
import com.cn.galrivio.ehealth.activity.search.SearchActivity;
import com.cn.galrivio.ehealth.activity.set.HealthFileActivity;
import com.cn.galrivio.ehealth.util.MethodUtil;

/**
 * Project:E健康<br/>
 * Desc:服务
 */
public class ServicesActivity extends BaseActivity implements View.OnClickListener {
	private TextView titleView; // 标题布局

	private ImageView backView; // 用于返回到上一页面

	/**
	 * Taken from getIntent in onCreate and mutated by each click, so extras put for one target
	 * stay on the intent for later targets.
	 */
	private Intent intent;

	private RelativeLayout searchLayout; // 搜索条

	private RelativeLayout phoneLayout; // 拨打客服电话

	private RelativeLayout caseLayout; // 我的病例

	private RelativeLayout consultationLayout; // 我的会诊

	private RelativeLayout healthFileLayout; // 健康档案

	private RelativeLayout homeLayout; // 返回主页

	@Override
	public void onClick(View v) {
		// Ids not listed here do nothing.
		switch (v.getId()) {
		case R.id.img_back:
			ServicesActivity.this.finish();
			break;
		case R.id.rl_searchLayout:
			intent.setClass(ServicesActivity.this, SearchActivity.class);
			// Search receives CHANGEVIEWTAG 0, which stays on the shared intent afterwards.
			intent.putExtra("CHANGEVIEWTAG", 0);
			startActivity(intent);
			break;
		case R.id.rl_phoneLayout:
			// A null second argument is passed through unchanged to the utility call.
			MethodUtil.callServicePhone(ServicesActivity.this, null);
			break;
		case R.id.rl_caseLayout:
			intent.setClass(ServicesActivity.this, MyCaseActivity.class);
			startActivity(intent);
			break;
		case R.id.rl_consultationLayout:
			intent.setClass(ServicesActivity.this, ConsultationActivity.class);
			startActivity(intent);
			break;
		case R.id.rl_fileLayout:
			intent.setClass(ServicesActivity.this, HealthFileActivity.class);
			startActivity(intent);
			break;
		case R.id.rl_homeLayout:
			intent.setClass(ServicesActivity.this, MainActivity.class);
			// Main opens with VIEWPOSITION 2, and this screen finishes so back does not return to
			// it.
			intent.putExtra("VIEWPOSITION", 2);
			startActivity(intent);
			this.finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_myservices_layout);

		// The intent must be set before any click, because onClick calls setClass on it.
		intent = getIntent();

		backView = (ImageView) findViewById(R.id.img_back);
		titleView = (TextView) findViewById(R.id.txt_title);

		backView.setOnClickListener(this);
		// The title comes from a string resource, so it follows the app locale.
		titleView.setText(getResources().getString(R.string.services));

		searchLayout = (RelativeLayout) findViewById(R.id.rl_searchLayout);
		phoneLayout = (RelativeLayout) findViewById(R.id.rl_phoneLayout);
		caseLayout = (RelativeLayout) findViewById(R.id.rl_caseLayout);
		consultationLayout = (RelativeLayout) findViewById(R.id.rl_consultationLayout);
		homeLayout = (RelativeLayout) findViewById(R.id.rl_homeLayout);
		healthFileLayout = (RelativeLayout) findViewById(R.id.rl_fileLayout);

		searchLayout.setOnClickListener(this);
		phoneLayout.setOnClickListener(this);
		caseLayout.setOnClickListener(this);
		consultationLayout.setOnClickListener(this);
		homeLayout.setOnClickListener(this);
		healthFileLayout.setOnClickListener(this);
	}
}
