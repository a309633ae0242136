/*
 * Screen for topping up the balance or paying an order, chosen by the FROM extra. With FROM 1 it
 * keeps the recharge layout, hides balance payment, preselects Alipay and pays the CASH amount
 * directly. Otherwise it shows the transaction layout and requests member info from the server.
 * Click listeners change payType, the pay button leads to startPay, and server replies come back
 * through RechargeHandler or callbacks that call this activity's methods. orderId, serialNo,
 * amount, payType and from are the state those helpers share.
 */
package com.cn.galrivio.ehealth.activity.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.BaseActivity;
import com.cn.galrivio.ehealth.activity.set.MyPersionActivity;
import com.cn.galrivio.ehealth.bean.Member;
import com.cn.galrivio.ehealth.service.SetManager;
import com.cn.galrivio.ehealth.service.UserManager;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.InjectViewFunction;
import com.cn.galrivio.ehealth.util.MethodUtil;
import com.cn.galrivio.ehealth.util.pay.PayBankTask;
import com.cn.galrivio.ehealth.util.pay.PayWeChatTask;
import com.cn.galrivio.ehealth.util.pay.alipay.PayAlipayTask;
import com.cn.galrivio.ehealth.view.dialog.ProgressDialog;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

public class RechargeActivity extends BaseActivity {
	@InjectViewFunction(idValue = R.id.common_back_btn)
	private ImageView backView;
	@InjectViewFunction(idValue = R.id.common_title_content_text)
	private TextView titleView;
	@InjectViewFunction(idValue = R.id.rl_bank)
	private RelativeLayout mBankPay;
	@InjectViewFunction(idValue = R.id.rl_yue)
	RelativeLayout mBalancePay;
	@InjectViewFunction(idValue = R.id.rl_aliPay)
	RelativeLayout mZFBPay;
	@InjectViewFunction(idValue = R.id.rl_weiChat)
	private RelativeLayout mWXinPay;
	@InjectViewFunction(idValue = R.id.fl_root)
	private FrameLayout fl_root;
	@InjectViewFunction(idValue = R.id.chongzhiParent)
	private LinearLayout mRechargeParent;
	@InjectViewFunction(idValue = R.id.jiaoyiParent)
	private LinearLayout mTransactionParent;
	@InjectViewFunction(idValue = R.id.rechargeAmount)
	EditText mCustomMoney;
	@InjectViewFunction(idValue = R.id.rg_parent)
	RadioGroup mRGParent;
	@InjectViewFunction(idValue = R.id.rb_diZhong)
	private RadioButton mRechargeMid;
	@InjectViewFunction(idValue = R.id.rb_diDi)
	private RadioButton mRechargeLow;
	@InjectViewFunction(idValue = R.id.rb_diGao)
	private RadioButton mRechargeHigh;
	@InjectViewFunction(idValue = R.id.rb_custom)
	RadioButton mRechargeNormal;
	@InjectViewFunction(idValue = R.id.recharge_paybtn)
	private Button payBtn;
	@InjectViewFunction(idValue = R.id.balance)
	TextView mBalanceMoney;
	@InjectViewFunction(idValue = R.id.ll_root)
	LinearLayout mRoot;
	@InjectViewFunction(idValue = R.id.total_amount)
	TextView mTransMoney;
	@InjectViewFunction(idValue = R.id.iv_balance_pay)
	ImageView balanceImg;
	@InjectViewFunction(idValue = R.id.iv_zhifubao)
	ImageView zfbImg;
	@InjectViewFunction(idValue = R.id.iv_weixin)
	ImageView wxImg;
	@InjectViewFunction(idValue = R.id.iv_bank)
	ImageView bankImg;
	private EHealthApplication app;
	/**
	 * from 1 keeps the recharge layout and pays amount directly. Any other value shows the
	 * transaction layout and asks the server for the order amount first. It is also passed as text
	 * to PayBankTask and PayWeChatTask.
	 */
	int from = 0;
	/**
	 * 10011 and 10016 equal the message codes RechargeHandler handles for balance payment and
	 * member info. The WeChat, Alipay, bank and person codes are the ones onActivityResult
	 * compares.
	 */
	private final int requestBalance = 10011;
	private final int requestWeChat = 10012;
	private final int requestAlipay = 10013;
	private final int requestBank = 10014;
	private final int requestPerson = 10015;
	private final int requestQuery = 10016;
	/**
	 * orderId and serialNo start from the ORDERID and LIUSHUIHAO extras, and startPay replaces
	 * them when it receives an order object.
	 */
	String orderId;
	String serialNo;
	/**
	 * amount starts as the CASH extra and is overwritten by the server amount when showOrderAmount
	 * handles type 0.
	 */
	double amount;
	/**
	 * startPay reads payType as 0 balance, 1 Alipay, 2 WeChat and 3 bank. It defaults to balance.
	 */
	int payType = 0;
	/**
	 * The handler is built while the activity is constructed on the main thread, so its messages
	 * are handled there.
	 */
	final Handler handler = new RechargeHandler(this);

	/**
	 * Binds the listeners and picks the layout for the current from value. It runs from onCreate
	 * and again when the personal-info screen returns result 10.
	 */
	private void setupViews() {
		this.titleView.setText(R.string.recharge_title);
		this.backView.setOnClickListener(new BackClickListener(this));
		this.mBalancePay.setOnClickListener(this.payMethodListener);
		this.mZFBPay.setOnClickListener(this.payMethodListener);
		mWXinPay.setOnClickListener(this.payMethodListener);
		this.mBankPay.setOnClickListener(this.payMethodListener);

		this.mRechargeLow.setOnClickListener(amountClickListener);
		this.mRechargeMid.setOnClickListener(amountClickListener);
		this.mRechargeHigh.setOnClickListener(amountClickListener);
		mCustomMoney.setText("1500.00");
		mCustomMoney.setOnFocusChangeListener(new CustomMoneyFocusListener(this));

		payBtn.setOnClickListener(payButtonListener);

		// performClick on the Alipay row goes through the pay-method listener, making Alipay the
		// default method.
		if (from == 1) {
			mBalancePay.setVisibility(View.GONE);
			mZFBPay.performClick();
			mRoot.setVisibility(View.VISIBLE);
		} else {
			mRechargeParent.setVisibility(View.GONE);
			mTransactionParent.setVisibility(View.VISIBLE);
			titleView.setText(R.string.recharge_title_t);
			payBtn.setText(R.string.recharge_paybtn_t);
			// The member id comes from the application's cached member. The reply is handled by
			// RechargeMemberInfoCallback.
			String memberId = EHealthApplication.getInstance().getMember().member_id;
			new UserManager().getMemberInfo(memberId, new RechargeMemberInfoCallback(this), this, false);
		}
	}

	/**
	 * Field initialisers run when the activity is constructed, before onCreate, so setupViews
	 * finds these listeners already set.
	 */
	private View.OnClickListener payMethodListener = new PayTypeClickListener(this);

	private View.OnClickListener amountClickListener = new AmountClickListener(this);
	private View.OnClickListener payButtonListener = new RechargePayClickListener(this);


	/**
	 * Asks the server for the amount of orderId and hands type to OrderAmountCallback. The values
	 * match showOrderAmount's SHOWTYPE: 0 displays the amount, 1 pays by Alipay, 2 pays by WeChat.
	 */
	private void getOrderAmount(int type) {
		if (type == 0) {
			// Only the display request opens the progress dialog here.
			ProgressDialog.show(this, false, true);
		}
		Member memberModel = ((EHealthApplication) (getApplication()))
				.getMember();
		new SetManager().getOrderAmountByOrderId(memberModel.member_id,
				orderId, type, new OrderAmountCallback(this,type), this, false);
	}

	/**
	 * MemberInfoUpdateRunnable applies the member-info result on the UI thread.
	 */
	void updateMemberInfo(Object result) {
		this.runOnUiThread(new MemberInfoUpdateRunnable(this, result));
	}

	/**
	 * Creates a recharge order for the given money text. RechargeOrderCallback receives the reply.
	 */
	void requestRechargeOrder(String money) {
		Member memberModel = ((EHealthApplication) (getApplication())).getMember();
		new SetManager().getOidByRecharge(memberModel.member_id, money,
				new RechargeOrderCallback(this), this, false);
	}

	/**
	 * Pays with the selected method; a non-null order replaces the order id and serial number.
	 */
	void startPay(JSONObject order) {
		// A null order, as PayDelayRunnable passes, keeps the current orderId and serialNo.
		if (order != null) {
			orderId = order.optString("content");
			serialNo = order.optString("order_no");
		}
		// Balance pays the stored order at once. With from 1, Alipay and WeChat pay amount
		// directly; otherwise they fetch the server amount first.
		if (payType == 0) {
			Member memberModel = ((EHealthApplication) (getApplication())).getMember();
			new SetManager().payByBalance(memberModel.member_id, orderId, new BalancePayCallback(this), this, false);
		} else if (payType == 2) {
			if (from == 1) {
				payByWeChat(String.valueOf(amount));
			} else {
				getOrderAmount(2);
			}
		} else if (payType == 1) {
			if (from == 1) {
				payByAlipay(String.valueOf(amount));
			} else {
				getOrderAmount(1);
			}
		} else if (payType == 3) {
			// Example: from 0 and order id A1 give PayBankTask the arguments A1 and 0, together
			// with requestBank, the code onActivityResult checks for the bank result.
			new PayBankTask(this, requestBank).execute(new String[] { orderId, String.valueOf(from) });
		}
	}

	/**
	 * 微信支付
	 */
	private void payByWeChat(String money) {
		// PayWeChatTask receives orderId, serialNo, from and money, in that order.
		new PayWeChatTask(this)
				.execute(new String[] { orderId, serialNo,String.valueOf(from), money });
	}

	/**
	 * Requests the order amount for display only, so no payment starts.
	 */
	void loadOrderAmount() {
		getOrderAmount(0);
	}

	/**
	 * BalancePaidRunnable handles the balance-payment result on the UI thread.
	 */
	void onBalancePaid(Object result) {
		this.runOnUiThread(new BalancePaidRunnable(this, result));
	}

	/**
	 * SHOWTYPE 0 shows the amount and balance, 1 pays with Alipay, 2 pays with WeChat.
	 */
	void showOrderAmount(JSONObject order) {
		// When the response lacks amount, the current amount field is used instead.
		double orderAmount = order.optDouble("amount", amount);
		int showType = order.optInt("SHOWTYPE", 0);
		if (showType == 0) {
			ProgressDialog.cancel();
			double balance = Double.parseDouble(((EHealthApplication) (getApplication())).getMember().total_amount);
			// Both values are appended to the labels' current text. For example, an order of 150
			// adds "150.0 元" after the existing label.
			mTransMoney.setText(mTransMoney.getText() + String.valueOf(orderAmount) + " 元");
			mBalanceMoney.setText(mBalanceMoney.getText() + String.valueOf(balance) + "元");
			// Example: a balance of 300 and an order of 250 select balance payment. A balance of
			// 200 hides it and selects Alipay. parseDouble throws if total_amount is not numeric.
			if (balance >= orderAmount) {
				mBalancePay.setVisibility(View.VISIBLE);
				mBalancePay.performClick();
				mRoot.setVisibility(View.VISIBLE);
			} else {
				mBalancePay.setVisibility(View.GONE);
				mZFBPay.performClick();
				mRoot.setVisibility(View.VISIBLE);
			}
			// The server amount replaces amount only in the display case.
			amount = orderAmount;
		} else if (showType == 2) {
			payByWeChat(String.valueOf(orderAmount));
		} else if (showType == 1) {
			payByAlipay(String.valueOf(orderAmount));
		}
	}

	/**
	 * 阿里支付
	 */
	final void payByAlipay(String money) {
		// serialNo is the order number sent to Alipay with the fixed subject and body texts and
		// the amount. RechargeAlipayCallback receives the result.
		new PayAlipayTask(this).pay(serialNo, "示例健康", "示例健康用户端", money,
				new RechargeAlipayCallback(this));
	}

	/**
	 * ErrorToastRunnable shows the error on the UI thread.
	 */
	void showError(Object message) {
		this.runOnUiThread(new ErrorToastRunnable(this, message));
	}

	/**
	 * Shows the success toast first, then runs RechargeDoneRunnable through the handler 2000 ms
	 * later.
	 */
	void onRechargeDone() {
		MethodUtil.showToast(this, getString(R.string.pay_success));
		handler.postDelayed(new RechargeDoneRunnable(this), 2000L);
	}

	/**
	 * A WeChat, Alipay or bank result with RESULT_OK shows its own toast and finishes. The
	 * personal-info screen returning 10 rebuilds the views.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == this.requestWeChat && resultCode == Activity.RESULT_OK) {
			MethodUtil.showToast(this, getString(R.string.recharge_success));
			finish();
		} else if (requestCode == this.requestAlipay
				&& resultCode == Activity.RESULT_OK) {
			MethodUtil.showToast(this, getString(R.string.recharge_alipay));
			finish();
		} else if (requestCode == this.requestBank
				&& resultCode == Activity.RESULT_OK) {
			MethodUtil.showToast(this, getString(R.string.recharge_submit));
			finish();
		} else if (requestCode == this.requestPerson && resultCode == 10) {
			// setupViews binds the listeners again and, when from is 0, requests member info
			// again.
			setupViews();
		}
		// This check follows every result, not only the personal-info request. With from 0 and an
		// empty idcard, it reopens the personal-info screen.
		if (from == 0) {
			Member mm = ((EHealthApplication) (getApplication())).getMember();
			if(TextUtils.isEmpty(mm.idcard)) {
				Intent intent = new Intent(RechargeActivity.this, MyPersionActivity.class);
				intent.putExtra("tag", 1);
				intent.putExtra("MEMBERJSON", mm);
				RechargeActivity.this.startActivityForResult(intent, this.requestPerson);
				Toast.makeText(this, "请完善信息", Toast.LENGTH_LONG).show();
			}
		}
	}
	/**
	 * Registers with the application, injects the annotated view fields, reads the extras, then
	 * sets up the views. Injection has to come before setupViews, or the view fields are still
	 * null.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recharge);
		this.app = EHealthApplication.getInstance();
		this.app.addActivity(this);
		MethodUtil.autoInjectAllField(this);
		// Without extras, from stays 0, orderId and serialNo stay null, and amount stays 0.
		if (this.getIntent().getExtras() != null) {
			from = this.getIntent().getIntExtra("FROM", 0);
			orderId = this.getIntent().getStringExtra("ORDERID");
			serialNo = this.getIntent().getStringExtra("LIUSHUIHAO");
			amount = this.getIntent().getDoubleExtra("CASH", 0.0D);
		}
		this.setupViews();

	}

	/**
	 * Leaving the screen cancels any open progress dialog and pauses the analytics session;
	 * onResume starts it again.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		ProgressDialog.cancel();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
