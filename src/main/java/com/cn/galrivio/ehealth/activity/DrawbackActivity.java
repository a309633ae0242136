/*
 * Lets the user request a refund for an order. onCreate takes an Order parcelable from the intent,
 * fills the order fields through OrderInfoFillRunnable, and wires the back, cancel, both reason
 * rows and confirm buttons to small listener classes. reasonIndex holds the chosen reason, 0 or 1,
 * and starts at 0. Results from worker threads reach the screen through postResTypeDispatch and
 * postToast, which move the work onto the UI thread.
 */
package com.cn.galrivio.ehealth.activity;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.bean.Order;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.InjectViewFunction;
import com.cn.galrivio.ehealth.util.MethodUtil;
import com.cn.galrivio.ehealth.view.dialog.ConfigDialog;
import com.umeng.analytics.MobclickAgent;

/**
 * 申请退单
 */
@SuppressLint("HandlerLeak")
public class DrawbackActivity extends BaseActivity {
	
	@InjectViewFunction(idValue = R.id.backView)
	private ImageView backView;
	@InjectViewFunction(idValue = R.id.titleView)
	private TextView titleView;
	
	/**原因内容*/
	@InjectViewFunction(idValue = R.id.infoContentTxtView)
	private TextView infoContentTxtView;
	
	
	@InjectViewFunction(idValue = R.id.notVisitLayout)
	private LinearLayout notVisitLayout;
	@InjectViewFunction(idValue = R.id.noVisitImg)
	ImageView noVisitImg;
	
	@InjectViewFunction(idValue = R.id.otherCauseLayout)
	private LinearLayout otherCauseLayout;
	
	@InjectViewFunction(idValue = R.id.otherCauseImg)
	ImageView otherCauseImg;
	
	@InjectViewFunction(idValue = R.id.otherCauseEText)
	EditText otherCauseEText;
	
	@InjectViewFunction(idValue = R.id.cancelBtn)
	private Button cancelBtn;
	
	@InjectViewFunction(idValue = R.id.sureBtn)
	private Button sureBtn;
	
	/**确定退单*/
	ConfigDialog configDialog;
	
	//订单信息
	Order order;
	
	@InjectViewFunction(idValue = R.id.orderIdTxtView)
	TextView orderIdTxtView;
	
	@InjectViewFunction(idValue = R.id.orderDateTxtView)
	TextView orderDateTxtView;
	
	@InjectViewFunction(idValue = R.id.orderServiceTxtView)
	TextView orderServiceTxtView;
	
	@InjectViewFunction(idValue = R.id.orderNameTxtView)
	TextView orderNameTxtView;
	
	@InjectViewFunction(idValue = R.id.orderCashTrueTxtView)
	TextView orderCashTrueTxtView;
	
	@InjectViewFunction(idValue = R.id.orderBackPerTxtView)
	TextView orderBackPerTxtView;
	
	@InjectViewFunction(idValue = R.id.orderBackCashTxtView)
	TextView orderBackCashTxtView;
	
	private EHealthApplication app;
	
	/**原因顺序 0 未成功挂号  1 其他原因*/
	int reasonIndex = 0;
	
	private final int refreshCode = 10011;
	private final Handler handler	= new DrawbackHandler(this);

	static void onResTypeZero() {
	}

	/**
	 * Posts ResTypeDispatchRunnable to the UI thread, so callers on worker threads may use it.
	 */
	static void postResTypeDispatch(DrawbackActivity activity, Object result) {
		activity.runOnUiThread(new ResTypeDispatchRunnable(activity, result));
	}

	static void onResTypeOne() {
	}

	/**
	 * Posts DrawbackToastRunnable to the UI thread, so callers on worker threads may use it.
	 */
	static void postToast(DrawbackActivity activity, Object result) {
		activity.runOnUiThread(new DrawbackToastRunnable(activity, result));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_drawback);//加载布局
		app = EHealthApplication.getInstance();
		app.addActivity(this);
		MethodUtil.autoInjectAllField(this);
		if (getIntent().getExtras() != null) {
			// order stays null when the intent has no extras, and OrderInfoFillRunnable is still
			// queued below.
			order = getIntent().getExtras().getParcelable("Order");
		}
		titleView.setText(R.string.drawback);
		
		backView.setOnClickListener(new CloseKeyboardClickListener(this));
		cancelBtn.setOnClickListener(new DrawbackFinishClickListener(this));
		notVisitLayout.setOnClickListener(new NoVisitOptionClickListener(this));
		otherCauseLayout.setOnClickListener(new OtherCauseOptionClickListener(this));
		sureBtn.setOnClickListener(new ShowConfigDialogClickListener(this));
		
		// drawback_info takes three format arguments, and each one is filled with a bullet
		// character.
		infoContentTxtView.setText(String.format(getString(R.string.drawback_info), "•", "•", "•"));
		
		// onCreate already runs on the UI thread, so runOnUiThread runs the fill at once, after
		// the views are injected and the listeners are set.
		runOnUiThread(new OrderInfoFillRunnable(this));
	}
	
	/**
	 * 选择未去就诊
	 */
	View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Choosing the not-visited reason while it is already selected does nothing. Switching
			// from 1 back to 0 swaps the two check images, clears the other-cause text, and makes
			// that field unclickable and unfocusable so it cannot be edited.
			if(reasonIndex == 0){
				
			}else {
				reasonIndex = 0;
				noVisitImg.setImageResource(R.drawable.select_i_btt);
				otherCauseImg.setImageResource(R.drawable.select_no_btt);
				otherCauseEText.setRawInputType(Configuration.KEYBOARD_12KEY);   
				otherCauseEText.setText("");
				otherCauseEText.setClickable(false);
				otherCauseEText.setFocusable(false);
				otherCauseEText.setFocusableInTouchMode(false);
			}
		}
	};

	@Override
	protected void onPause() {
		super.onPause();
		//统计时长
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		//统计时长
		MobclickAgent.onResume(this);
	}
	
	

}
