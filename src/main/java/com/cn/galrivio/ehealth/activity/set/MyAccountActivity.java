/*
 * Shows the member's account: name, creation time and balance, taken from the cached Member. On
 * each resume while logged in, it asks UserManager.getMemberInfo for fresh data, and
 * postMemberInfo hands the result to MyAccountLoadUserTask on the UI thread. When not logged in it
 * shows a loading indicator and sends message 100 to its handler after 1 s. The open-record and
 * recharge buttons each have their own listener.
 */
package com.cn.galrivio.ehealth.activity.set;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.BaseActivity;
import com.cn.galrivio.ehealth.bean.Member;
import com.cn.galrivio.ehealth.service.UserManager;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.InjectViewFunction;
import com.cn.galrivio.ehealth.util.MethodUtil;
import com.cn.galrivio.ehealth.util.SPUtil;
import com.cn.galrivio.ehealth.util.Tools;
import com.umeng.analytics.MobclickAgent;
import com.yunmall.ymsdk.widget.YmProgressLoading;

@SuppressLint("HandlerLeak")
public class MyAccountActivity extends BaseActivity {

	private EHealthApplication app;
	
	@InjectViewFunction(idValue = R.id.right_back_img)
	private ImageView backView;

	@InjectViewFunction(idValue = R.id.title_tv)
	private TextView titleView;
	
	@InjectViewFunction(idValue = R.id.right_tv)
	private TextView rightView;
	
	@InjectViewFunction(idValue = R.id.my_account_username_etv)
	private TextView usernameView;
	
	@InjectViewFunction(idValue = R.id.my_account_createtime_etv)
	private TextView createTimeView;
	
	@InjectViewFunction(idValue = R.id.my_account_balance_etv)
	private TextView balanceView;
	
	@InjectViewFunction(idValue = R.id.my_account_onlinerecharge_btn)
	private Button onlineRechargeView;
	
	private final int rechargeRequestCode = 10011;
	
	final void updateAccountInfo(){
		// With a null member the fields keep their layout text. Otherwise the format strings are
		// filled with truename and with create_time as converted by Tools.timeLongToString.
		Member member = ((EHealthApplication)getApplication()).getMember();
		if (null != member) {
			Resources resources = getResources();
			String username = String.format(resources.getString(R.string.my_account_username), member.truename);
			usernameView.setText(username);
			String create_time = Tools.timeLongToString(member.create_time);
			String createTime = String.format(resources.getString(R.string.my_account_create_time), create_time);
			createTimeView.setText(createTime);
			balanceView.setText(member.total_amount);
		}
	}
	
	@SuppressLint("HandlerLeak")
	final Handler handler = new MyAccountHandler(this);
	
	// 打开记录点击
	private View.OnClickListener rightClickListener = new MyAccountOpenRecordClickListener(this);
	
	// 在线充值点击
	private View.OnClickListener onlineRechargeClickListener = new MyAccountRechargeClickListener(this);

	static void postMemberInfo(MyAccountActivity activity, Object result) {
		// The server result is handed to a task on the UI thread because it updates views.
		activity.runOnUiThread(new MyAccountLoadUserTask(activity, result));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_account);

		app = EHealthApplication.getInstance();
		app.addActivity(this);
		MethodUtil.autoInjectAllField(this);

		titleView.setText(R.string.activity_my_account_title);
		rightView.setText(R.string.activity_my_account_open);
		rightView.setVisibility(View.VISIBLE);
		backView.setOnClickListener(new MyAccountBackClickListener(this));
		
		rightView.setOnClickListener(rightClickListener);
		onlineRechargeView.setOnClickListener(onlineRechargeClickListener);
		
		// The screen is filled from cached data first, before onResume's server refresh.
		updateAccountInfo();
		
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
		//更新我的账号信息
		if(SPUtil.readLogin() == 1){
			String member_id = EHealthApplication.getInstance().getMember().member_id;
			new UserManager().getMemberInfo(member_id, new MyAccountResponseCallback(this), this, false);
		}else {
			YmProgressLoading.show(this, "加载数据，请稍等...");
			// Message 100 is delivered to MyAccountHandler after 1000 ms.
			handler.sendEmptyMessageDelayed(100, 1000);
		}
	}
}
