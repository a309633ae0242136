/*
 * Order payment screen. On create it reads the order ID and number from the intent, and
 * loadPageData requests the member's info. That response refreshes the stored member and triggers
 * a query for the order amount. Results that touch views are posted to the UI thread through
 * runnables. A balance payment sets paid, so a member info response arriving afterwards goes to
 * handleMemberInfo instead. Alipay and WeChat payments run their own task classes, and returning
 * successfully from a payment or profile screen may prompt the member to complete ID card
 * information.
 */
package com.cn.galrivio.ehealth.activity.pay;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.cn.galrivio.ehealth.util.pay.PayWeChatTask;
import com.cn.galrivio.ehealth.util.pay.alipay.PayAlipayTask;
import com.cn.galrivio.ehealth.view.dialog.ProgressDialog;
import com.umeng.analytics.MobclickAgent;
import com.yunmall.ymsdk.widget.YmProgressLoading;

import org.json.JSONObject;

public class PayActivity extends BaseActivity
{

	@InjectViewFunction(idValue = R.id.topbar_title_text)
	private TextView titleView;

	@InjectViewFunction(idValue = R.id.topbar_back_img)
	private ImageView backView;

	@InjectViewFunction(idValue = R.id.Pay10004)
	private Button payBtn;

	@InjectViewFunction(idValue = R.id.payments)
	LinearLayout mRoot;

	/**
	 * 钱包
	 */
	@InjectViewFunction(idValue = R.id.balance_pay)
	RelativeLayout mBalancePay;
	/**
	 * 支付宝
	 */
	@InjectViewFunction(idValue = R.id.AliPay)
	RelativeLayout mAliPay;

	@InjectViewFunction(idValue = R.id.WXinPay)
	private RelativeLayout mWXinPay;

	/**
	 * 银行卡
	 */
	@InjectViewFunction(idValue = R.id.bankpay)
	private RelativeLayout mBankPay;

	/**
	 * 额度
	 */
	@InjectViewFunction(idValue = R.id.amount)
	TextView mtvAmount;
	/**
	 * 领钱
	 */
	@InjectViewFunction(idValue = R.id.money)
	TextView mtvCash;

	@InjectViewFunction(idValue = R.id.balancemoney)
	TextView mBalanceMoney;

	@InjectViewFunction(idValue = R.id.balanceimg)
	ImageView balanceImg;

	@InjectViewFunction(idValue = R.id.ZfbImg)
	ImageView zfbImg;

	@InjectViewFunction(idValue = R.id.WXImg)
	ImageView wxImg;

	@InjectViewFunction(idValue = R.id.bankimg)
	ImageView bankImg;

	/**
	 * Sent with the order ID when querying the amount; only its initial value of 0 is set here.
	 */
	int orderFlag = 0;

	private EHealthApplication app;
	private final int balanceType = 10001;// 余额支付
	private final int aliPayType = 10002;// 支付宝
	private final int weChatType = 10003;// 微信
	/**
	 * Request codes for screens started for a result. The first three mark a completed payment
	 * when they return RESULT_OK. The last marks the profile screen, whose result code 10 triggers
	 * a reload.
	 */
	private final int balanceRequestCode = 20012;
	private final int aliPayRequestCode = 20013;
	private final int bankRequestCode = 20014;
	private final int perfectInfoRequestCode = 20015;

	String orderCode;
	String orderId;
	String orderNo;

	/**
	 * Created together with the activity; DelayRunnable is posted to it 2000 ms after the success
	 * toast.
	 */
	final Handler handler = new PayHandler(this);

	/**
	 * Read when the activity is constructed, so a member must already be set in the application;
	 * loadPageData and getOrderAmount both use it.
	 */
	String memberId = EHealthApplication.getInstance().getMember().member_id;

	/**
	 * 加载页面数据
	 */
	private void loadPageData()
	{
		// 设置标题
		titleView.setText(R.string.str_payactivity_pay);
		payBtn.setText(R.string.str_payactivity_confirm_totleprice);

		// Each call shows the loading dialog and requests fresh member info, whose response leads
		// on to the order amount query.
		YmProgressLoading.show(this, "正在加载").show();
		// 获取用户信息
		new UserManager().getMemberInfo(memberId, new PayResponseCallback(this), this, false);
		backView.setOnClickListener(new CloseClickListener(this));

		mBalancePay.setOnClickListener(payTypeListener);
		mAliPay.setOnClickListener(payTypeListener);
		mWXinPay.setOnClickListener(payTypeListener);
		mBankPay.setOnClickListener(payTypeListener);

		payBtn.setOnClickListener(payButtonListener);

	}

	/**
	 * Field initializers run at construction, so both listeners exist before onCreate calls
	 * loadPageData.
	 */
	private View.OnClickListener payButtonListener = new PayButtonClickListener(this);

	private View.OnClickListener payTypeListener = new PayMethodClickListener(this);

	/**
	 * 显示提示后延迟 2 秒执行后续操作
	 */
	void showToastAndPostDelayed()
	{
		MethodUtil.showToast(this, getString(R.string.pay_success));
		handler.postDelayed(new DelayRunnable(this), 2000L);
	}

	void handleMemberInfo(Object result)
	{
		// Network callbacks hand results here; runOnUiThread lets the runnables update views
		// whatever thread the response arrives on.
		runOnUiThread(new MemberInfoRunnable(this, result));
	}

	/**
	 * 余额支付
	 */
	void payByBalance(String payMemberId, String payOrderId)
	{
		// Uses the member and order IDs given by the caller rather than the fields;
		// QueryResponseCallback receives the outcome.
		new SetManager().payByBalance(payMemberId, payOrderId, new QueryResponseCallback(this), this, false);
	}

	void handleBalancePayResult(Object result)
	{
		runOnUiThread(new BalancePayResultRunnable(this, result));
	}

	/**
	 * 支付宝支付
	 */
	void payByAlipay(String amount)
	{
		// Charges orderNo for the given amount with fixed subject and description text;
		// AlipaySuccessCallback receives the success.
		new PayAlipayTask(this).pay(orderNo, "示例健康", "示例健康用户端", amount, new AlipaySuccessCallback(this));
	}

	/**
	 * 根据订单ID查询订单金额
	 */
	void getOrderAmount()
	{
		// Uses the memberId field, the orderId from the intent and orderFlag.
		new SetManager().getOrderAmountByOrderId(memberId, orderId, orderFlag, new OrderResponseCallback(this), this, false);
	}

	void handleOrderAmount(Object result)
	{
		runOnUiThread(new AmountUpdateRunnable(this, result));
	}

	/**
	 * 余额支付成功后为 true：其后返回的用户信息用于身份证信息检查
	 */
	boolean paid = false;

	/**
	 * 用户信息返回（10001）：支付前用来刷新余额并查询订单金额，余额支付成功后转入身份证信息检查
	 */
	void onPayResponse(Object result)
	{
		// After a balance payment, member info is only passed on; it is neither stored nor
		// followed by an amount query.
		if (paid)
		{
			handleMemberInfo(result);
			return;
		}
		// Stores the "member" object from the JSON response before asking for the order amount, so
		// the amount query follows a fresh member record.
		EHealthApplication.getInstance().setMember(new Member(((JSONObject) result).optJSONObject("member")));
		getOrderAmount();
	}

	/**
	 * 订单金额返回（10002）
	 */
	void onOrderResponse(Object result)
	{
		handleOrderAmount(result);
	}

	/**
	 * 余额支付成功（10003）
	 */
	void onQueryResponse()
	{
		// Set before the toast and the delay, so any member info response that follows takes the
		// paid branch in onPayResponse.
		paid = true;
		showToastAndPostDelayed();
	}

	void showRequestError(Object message)
	{
		runOnUiThread(new ToastRunnable(this, message));
	}

	void showIdCardInfoIsComplete()
	{
		runOnUiThread(new IdCardCheckRunnable(this));
	}

	/**
	 * 微信支付
	 */
	void payByWeChat(String amount)
	{
		// Task parameters in order: order ID, order number, "0" and the amount.
		new PayWeChatTask(this).execute(new String[] { orderId, orderNo, "0", amount });
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Balance, Alipay and bank results follow the same steps: show the success toast and
		// finish. Then, when the stored member has no ID card number, open MyPersionActivity with
		// tag 1 and the member so it can be completed.
		if (requestCode == balanceRequestCode && resultCode == RESULT_OK)
		{
			MethodUtil.showToast(PayActivity.this, getString(R.string.str_myorderactivity_paysuccess));
			finish();
			if (TextUtils.isEmpty(((EHealthApplication) getApplication()).getMember().idcard))
			{
				Intent intent2 = new Intent(PayActivity.this, MyPersionActivity.class);
				intent2.putExtra("tag", 1);
				intent2.putExtra("MEMBERJSON", ((EHealthApplication) getApplication()).getMember());
				startActivityForResult(intent2, perfectInfoRequestCode);
				Toast.makeText(PayActivity.this, "请完善信息", Toast.LENGTH_LONG).show();
			}
		}
		else if (requestCode == aliPayRequestCode && resultCode == RESULT_OK)
		{
			MethodUtil.showToast(PayActivity.this, getString(R.string.str_payresultactivity_pay_success));
			finish();
			if (TextUtils.isEmpty(((EHealthApplication) getApplication()).getMember().idcard))
			{
				Intent intent2 = new Intent(PayActivity.this, MyPersionActivity.class);
				intent2.putExtra("tag", 1);
				intent2.putExtra("MEMBERJSON", ((EHealthApplication) getApplication()).getMember());
				startActivityForResult(intent2, perfectInfoRequestCode);
				Toast.makeText(PayActivity.this, "请完善信息", Toast.LENGTH_LONG).show();
			}
		}
		else if (requestCode == bankRequestCode && resultCode == RESULT_OK)
		{
			MethodUtil.showToast(PayActivity.this, getString(R.string.str_customerbankresultactivity_pay_success));
			finish();
			if (TextUtils.isEmpty(((EHealthApplication) getApplication()).getMember().idcard))
			{
				Intent intent2 = new Intent(PayActivity.this, MyPersionActivity.class);
				intent2.putExtra("tag", 1);
				intent2.putExtra("MEMBERJSON", ((EHealthApplication) getApplication()).getMember());
				startActivityForResult(intent2, perfectInfoRequestCode);
				Toast.makeText(PayActivity.this, "请完善信息", Toast.LENGTH_LONG).show();
			}
		}
		else if (requestCode == perfectInfoRequestCode && resultCode == 10)
		{
			// Result code 10 from the profile screen reloads the page data, and asks again while
			// the ID card number is still empty.
			loadPageData();
			if (TextUtils.isEmpty(((EHealthApplication) getApplication()).getMember().idcard))
			{
				Intent intent2 = new Intent(PayActivity.this, MyPersionActivity.class);
				intent2.putExtra("tag", 1);
				intent2.putExtra("MEMBERJSON", ((EHealthApplication) getApplication()).getMember());
				startActivityForResult(intent2, perfectInfoRequestCode);
				Toast.makeText(PayActivity.this, "请完善信息", Toast.LENGTH_LONG).show();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_pay);
		app = EHealthApplication.getInstance();
		app.addActivity(this);

		// Fills the @InjectViewFunction fields from their ids, so it must follow setContentView
		// and come before loadPageData, which uses those views.
		MethodUtil.autoInjectAllField(this);

		// 订单ID和订单号
		orderId = getIntent().getStringExtra("ORDERID");
		orderNo = getIntent().getStringExtra("ORDERNO");

		loadPageData();
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		// Cancels any progress dialog when leaving, and pairs the analytics pause with the call in
		// onResume.
		ProgressDialog.cancel();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
