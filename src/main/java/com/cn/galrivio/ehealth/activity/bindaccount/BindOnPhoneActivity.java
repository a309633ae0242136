/*
 * Binds a phone number to a third-party account in two steps. The resend view checks the phone,
 * sends a six-digit code through AuthManager and starts a one-second Timer countdown. handleResult
 * records the sent value on the resend view's tag, and checkCode later compares against it. The
 * submit view checks phone and then code, shows a loading view and passes uid, token, type and
 * phone to ThirdPartyLoadManager. Replies come back through handler, whose message code picks the
 * result task, a toast task or a network-error toast.
 */
package com.cn.galrivio.ehealth.activity.bindaccount;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.BaseActivity;
import com.cn.galrivio.ehealth.service.AuthManager;
import com.cn.galrivio.ehealth.service.ThirdPartyLoadManager;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.MethodUtil;
import com.umeng.analytics.MobclickAgent;
import com.yunmall.ymsdk.widget.YmProgressLoading;

import java.security.SecureRandom;
import java.util.Timer;

import org.json.JSONObject;

/**
 * 第三方账号绑定手机号. tag 1: after a third-party sign-in, logs in and opens the main screen;
 * tag 2: returns RESULT_OK to the caller.
 */
@SuppressLint("HandlerLeak")
public class BindOnPhoneActivity extends BaseActivity {

	/**
	 * Read from the intent extra "tag"; it is 1 when the extra is absent.
	 */
	int tag;
	private String uid;
	private String thirdToken;
	private String type;

	private EditText phoneEText;
	private EditText codeEText;
	TextView reSendTextView;

	/**
	 * Reset to 60 by every sendCode call, just before the timer starts.
	 */
	int countdownSeconds = 60;
	/**
	 * Kept so that a new send and onDestroy can cancel the running timer.
	 */
	Timer countdownTimer;

	/**
	 * Created on the thread that builds the activity, so its messages are handled there;
	 * CountdownTask also posts its ticks through it.
	 */
	final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// 10011 passes the reply object to BindPhoneResultTask, 20001 passes it to
			// BindPhoneToastTask, and 20002 carries no payload and only shows the network-error
			// text.
			switch (msg.what) {
			case 10011:
				runOnUiThread(new BindPhoneResultTask(BindOnPhoneActivity.this, msg.obj));
				break;
			case 20001:
				runOnUiThread(new BindPhoneToastTask(BindOnPhoneActivity.this, msg.obj));
				break;
			case 20002:
				MethodUtil.showToast(BindOnPhoneActivity.this, getString(R.string.alert_network_error));
				break;
			}
			super.handleMessage(msg);
		}
	};

	/** 发送验证码 */
	View.OnClickListener resendClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// No code is sent unless the phone passes the same length and digit check that submit
			// uses.
			if (checkPhone()) {
				sendCode();
			}
		}
	};

	/**
	 * The code was sent: its "phone+code" is kept on the resend button.
	 */
	static void handleResult(BindOnPhoneActivity activity, JSONObject result) {
		// Touches views, so it must run on the UI thread; until this runs the tag is null and
		// every submit fails the code check.
		activity.reSendTextView.setTag(result.optString("PHONENUM"));
		MethodUtil.showToast(activity, activity.getString(R.string.alert_code_send));
		// Focus moves to the code field so the received code can be typed next.
		activity.codeEText.requestFocus();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind_on_phone);
		EHealthApplication.getInstance().addActivity(this);

		// uid, thirdtoken and type are passed unchanged to ThirdPartyLoadManager on submit; a
		// missing extra gives null.
		uid = getIntent().getStringExtra("uid");
		thirdToken = getIntent().getStringExtra("thirdtoken");
		type = getIntent().getStringExtra("type");
		tag = getIntent().getIntExtra("tag", 1);

		phoneEText = (EditText) findViewById(R.id.bind_phone_et);
		codeEText = (EditText) findViewById(R.id.bind_code_et);
		reSendTextView = (TextView) findViewById(R.id.bind_resend);

		findViewById(R.id.bind_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		reSendTextView.setOnClickListener(resendClickListener);
		findViewById(R.id.bind_submit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// checkCode runs only when checkPhone passes, so one tap shows at most one error
				// toast.
				if (checkPhone() && checkCode()) {
					YmProgressLoading.show(BindOnPhoneActivity.this, "请稍等，正在绑定...");
					ThirdPartyLoadManager.thirdPartyLoad(BindOnPhoneActivity.this, uid, thirdToken, type,
							phoneEText.getText().toString().trim(), new BindPhoneResponseCallback(BindOnPhoneActivity.this));
				}
			}
		});
	}

	private boolean checkPhone() {
		String phone = phoneEText.getText().toString().trim();
		if (phone.length() == 0) {
			return showFieldError(phoneEText, getString(R.string.register_phone_null));
		}
		// Example: "12345" has 5 characters and fails here; an 11-character value passes only if
		// MethodUtil.isNumeric accepts it.
		if (phone.length() != 11 || !MethodUtil.isNumeric(phone)) {
			return showFieldError(phoneEText, getString(R.string.register_phone_error));
		}
		return true;
	}

	/**
	 * The code must be the one sent, to the phone now entered.
	 */
	private boolean checkCode() {
		String code = codeEText.getText().toString().trim();
		if (code.length() == 0) {
			return showFieldError(codeEText, getString(R.string.register_code_null));
		}
		Object sent = reSendTextView.getTag();
		String phone = phoneEText.getText().toString().trim();
		// Worked case: with the tag "12345678901+482913", code 482913 passes this line and code
		// 111111 fails it, whatever phone is typed.
		if (sent == null || !sent.toString().endsWith("+" + code)) {
			return showFieldError(codeEText, getString(R.string.register_code_error));
		}
		// Same tag and code 482913, but the phone field now reads 12345678900: the suffix matches
		// and the full string does not, so the error goes to the phone field.
		if (!sent.toString().equals(phone + "+" + code)) {
			return showFieldError(phoneEText, getString(R.string.register_phone_changed));
		}
		return true;
	}

	/**
	 * Always returns false, so callers can write return showFieldError(...); the caret moves to
	 * the end of the field before it takes focus.
	 */
	private boolean showFieldError(EditText field, String message) {
		MethodUtil.showToast(this, message);
		field.setSelection(field.getText().length());
		field.requestFocus();
		return false;
	}

	private void sendCode() {
		String phone = phoneEText.getText().toString().trim();
		// nextInt(900000) gives 0 to 899999, so the code falls between 100000 and 999999 and
		// always has six digits.
		int code = new SecureRandom().nextInt(900000) + 100000;
		// The phone and code are also handed to BindPhoneSmsCallback, which receives the send
		// result.
		new AuthManager().sendMsg(phone, code, new BindPhoneSmsCallback(this, phone, code), this, false);
		// The button at once shows 60 in the remaining-time format, with the grey no-resend style
		// and background.
		reSendTextView.setText(String.format(getString(R.string.bind_phone_remain_time), "60"));
		reSendTextView.setTextAppearance(this, R.style.text_style_font15_noresend_grey);
		reSendTextView.setBackgroundResource(R.drawable.reg_view_not_resend_btn_bg);
		// The listener is removed so further taps cannot start another send while the countdown
		// runs.
		reSendTextView.setOnClickListener(null);
		// An earlier timer is cancelled before a new one starts, so two timers never tick at the
		// same time.
		if (countdownTimer != null) {
			countdownTimer.cancel();
		}
		countdownSeconds = 60;
		countdownTimer = new Timer();
		// The first tick runs at once and then every 1000 ms, each on the Timer's own thread.
		countdownTimer.schedule(new CountdownTask(this), 0L, 1000L);
	}

	@Override
	protected void onDestroy() {
		// Stops the timer thread so no more ticks are posted after the activity is destroyed.
		if (countdownTimer != null) {
			countdownTimer.cancel();
		}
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
