/*
 * Shows the member's cases in a pull-to-refresh list placed inside a frame container. `loadCases`
 * asks `SPUtil.readLogin` first. When it reads 1, it requests the list through
 * `CaseManager.getCaseList` with the member id and a response callback. Otherwise it posts message
 * 100, which calls `loadCases` again a second later, repeating until the value is 1 or the
 * activity is destroyed. Tapping a case either returns it to the caller, when `CASE_TAG` is
 * "choice_case" and the case has a name, or opens `CaseDetailsActivity` for a result. Coming back
 * from that screen triggers a reload.
 */
package com.cn.galrivio.ehealth.activity.caselist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.BaseActivity;
import com.cn.galrivio.ehealth.adapter.caselist.CaseListAdpter;
import com.cn.galrivio.ehealth.bean.CaseListBean;
import com.cn.galrivio.ehealth.bean.PatientsDetails;
import com.cn.galrivio.ehealth.service.CaseManager;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.SPUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;
import com.yunmall.ymsdk.widget.YmProgressLoading;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MyCaseActivity extends BaseActivity implements OnItemClickListener,
		OnItemLongClickListener {

	// 请求码：病例详情
	public static int CASE_DETAILS_REQUESTCODE = 10000;

	// 主容器
	private FrameLayout container;
	// 无数据布局
	private LinearLayout noDataLayout;

	PullToRefreshListView caseListView;
	View moreView;

	// 病例数据适配器
	CaseListAdpter adapter;
	EHealthApplication app;

	// 病例listview底部
	View footerView = null;

	// 数据集合
	List<CaseListBean> cases = new ArrayList<CaseListBean>();
	// 选择标记
	private String caseTag = "";
	int listPosition = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.my_case);
		app = EHealthApplication.getInstance();
		app.addActivity(this);

		// 标记值
		caseTag = this.getIntent().getStringExtra("CASE_TAG");

		ImageView closeLayout = (ImageView) this.findViewById(R.id.leftImage);
		TextView textView = (TextView) findViewById(R.id.title);
		closeLayout.setOnClickListener(new CloseMyCaseListener(this));
		textView.setText("我的病历");
		container = (FrameLayout) findViewById(R.id.LayoutContainers);

		// 初始化病例底部的声明布局.
		footerView = LayoutInflater.from(this).inflate(R.layout.case_listview_footer, null);
		Button declarationButton = (Button) footerView.findViewById(R.id.addBtn);
		declarationButton.setOnClickListener(new AddCaseClickListener(this));

		moreView = LayoutInflater.from(this).inflate(R.layout.more, null);
		noDataLayout = (LinearLayout) this.findViewById(R.id.nodataLayout);
		noDataLayout.setOnClickListener(new CaseChoiceClickListener(this));

		// 病例
		View layoutView = LayoutInflater.from(this).inflate(R.layout.case_list, null);

		caseListView = (PullToRefreshListView) layoutView.findViewById(R.id.caseListView);
		// Only pulling down from the top triggers a refresh.
		caseListView.setMode(Mode.PULL_FROM_START);
		container.addView(layoutView);
		caseListView.setOnItemClickListener(this);
	    // The long-click listener goes on the inner `ListView` returned by `getRefreshableView`.
	    caseListView.getRefreshableView().setOnItemLongClickListener(this);
		caseListView.setOnRefreshListener(new CaseListRefreshListener(this));
		loadCases();
	}

	/**
	 * 病例数据列表获取
	 */
	final void loadCases() {
		YmProgressLoading.show(this, "正在加载数据，请稍等。。。");
		// 登录返回的数据
		int logintimes = SPUtil.readLogin();
		// Only a value of exactly 1 fetches the list. Any other value goes to the delayed retry.
		if (logintimes == 1) {
			// 移除底部的声明布局
			if (footerView != null) {
				caseListView.removeView(footerView);
			}
			noDataLayout.setVisibility(View.VISIBLE);
			CaseManager.getCaseList(MyCaseActivity.this, EHealthApplication
					.getInstance().getMember().member_id,
					new CaseListResponseCallback(this));
			
		} else {
			noDataLayout.setVisibility(View.GONE);
			// Retries after 1000 ms. Each retry runs `loadCases` again, which shows the loading
			// overlay again.
			handler.sendEmptyMessageDelayed(100, 1000);
		}
	}

	// 提交患者信息
	void savePatientInfo(String caseId, String name, int sex, String birthday,
			int age, String mobile, String idcard, String clinicTime, String department) {
		CaseManager.savePatientInfo(this, caseId, name, sex, birthday, age, mobile, idcard,
				clinicTime, department, 1, EHealthApplication.getInstance().getMember().member_id,
				new CaseCreateResponseCallback(this));
	}

	// 用当前会员的资料填充患者信息，就诊时间为今天
	static void fillMemberInfo(PatientsDetails details) {
		details.setName(EHealthApplication.getInstance().getMember().truename);
		details.setSex(EHealthApplication.getInstance().getMember().sex);
		details.setBrithday("");
		details.setAge(EHealthApplication.getInstance().getMember().brithday);
		details.setMobile(EHealthApplication.getInstance().getMember().phone);
		details.setIdcard(EHealthApplication.getInstance().getMember().idcard);
		Calendar calendar = Calendar.getInstance();
		// `Calendar.MONTH` is zero-based, hence the +1, and nothing is zero-padded: month index 2
		// and day 5 give the suffix "-3-5".
		details.setClinic_time(calendar.get(Calendar.YEAR) + "-"
				+ (calendar.get(Calendar.MONTH) + 1) + "-"
				+ calendar.get(Calendar.DAY_OF_MONTH));
		details.setDepartment("");
		details.setDepartment_id("");
	}
    
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == CASE_DETAILS_REQUESTCODE) {
			// Records the first visible row plus one before the list is reloaded.
			listPosition = this.caseListView.getRefreshableView().getFirstVisiblePosition() + 1;
			new StringBuilder("lvposition:").append(listPosition);
			loadCases();
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Selection mode returns only cases that have a non-empty name. An unnamed case is opened
		// in details instead so it can be completed.
		if ("choice_case".equals(caseTag)) {
			if (cases.get(position - 1).getName() != null
					&& !"".equals(cases.get(position - 1).getName())) {
				Intent data = new Intent();
				Bundle bundle = new Bundle();
				bundle.putSerializable("CASEBEAN", cases.get(position - 1));
				data.putExtras(bundle);
				// The chosen case goes back to the caller as the serializable extra `CASEBEAN`
				// with `RESULT_OK`.
				MyCaseActivity.this.setResult(Activity.RESULT_OK, data);
				MyCaseActivity.this.finish();
			} else {
				Toast.makeText(MyCaseActivity.this, "您选择的病例不完善，请完善个人信息！",
						Toast.LENGTH_SHORT).show();
				// 针对病例详细
				Intent intent = new Intent(this, CaseDetailsActivity.class);
				intent.putExtra("CASEID", cases.get(position - 1).getId());
				// Opened for a result, so returning from details reloads the list through
				// `onActivityResult`.
				startActivityForResult(intent, CASE_DETAILS_REQUESTCODE);
			}
		} else {
			Intent intent = new Intent(this, CaseDetailsActivity.class);
			intent.putExtra("CASEID", cases.get(position - 1).getId());
			startActivityForResult(intent, CASE_DETAILS_REQUESTCODE);
		}
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, final long id) {
		
		// Long presses are consumed with no other action.
		return true;
	}
	
	private Handler handler = new Handler() {
		@SuppressWarnings("deprecation")
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Message 100 is the only one handled. It is the retry posted by `loadCases`.
			case 100:
				loadCases();
				break;
			}
		}
	};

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

	@Override
	protected void onDestroy() {
		// Pending retries are removed before destruction, so `loadCases` does not run on a
		// destroyed activity.
		handler.removeMessages(100);
		super.onDestroy();
	}
}
