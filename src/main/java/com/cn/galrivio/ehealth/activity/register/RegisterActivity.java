/*
 * Runs user registration: the user enters phone, verification code, password twice and an
 * invitation code, then submits. sendCode makes a six-digit code, sends it through AuthManager and
 * starts a one-second countdown. SendCodeCallback adds "phone+code" to the reply, and onCodeSent
 * keeps it in the resend view's tag for checkCode. The check methods show a toast and return false
 * on the first problem. register and login send requests whose callbacks report back through
 * handler, handleResult and showMessage, and saveLoginAndStart ends the flow by storing the member
 * and opening MainActivity.
 */
package com.cn.galrivio.ehealth.activity.register;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.BaseActivity;
import com.cn.galrivio.ehealth.activity.MainActivity;
import com.cn.galrivio.ehealth.bean.Member;
import com.cn.galrivio.ehealth.service.AuthManager;
import com.cn.galrivio.ehealth.service.CreationManager;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.InjectViewFunction;
import com.cn.galrivio.ehealth.util.MethodUtil;
import com.cn.galrivio.ehealth.util.SPUtil;
import com.cn.galrivio.ehealth.util.chat.HXUtils;
import com.cn.galrivio.ehealth.view.dialog.ProgressDialog;
import com.umeng.analytics.MobclickAgent;
import com.yunmall.ymsdk.widget.YmProgressLoading;

import java.security.SecureRandom;
import java.util.Timer;

import org.json.JSONObject;

/**
 * 注册Activity
 */
public class RegisterActivity extends BaseActivity {

	private EHealthApplication app;
	
	@InjectViewFunction(idValue = R.id.back_imagebutton)
	private ImageView backView;
	@InjectViewFunction(idValue = R.id.linearAgree)
	private LinearLayout agreeLinLayout;

	@InjectViewFunction(idValue = R.id.register_title_txt)
	private TextView titleView;
	@InjectViewFunction(idValue = R.id.register_sv)
	private ScrollView scrollView;

	@InjectViewFunction(idValue = R.id.register_phone_et)
	EditText phoneEText;
	@InjectViewFunction(idValue = R.id.register_code_et)
	EditText codeEText;
	@InjectViewFunction(idValue = R.id.register_password_et)
	EditText pwdEText;
	@InjectViewFunction(idValue = R.id.verify_password_et)
	EditText pwdDoubleEText;
	@InjectViewFunction(idValue = R.id.invitationCode_et)
	EditText invitationCode;

	@InjectViewFunction(idValue = R.id.btnReSend)
	TextView reSendTextView;
	@InjectViewFunction(idValue = R.id.btnNext)
	Button submitBtn;

	@InjectViewFunction(idValue = R.id.ivAgree)
	ImageView agreeImageView;
	@InjectViewFunction(idValue = R.id.ivAgreement)
	private ImageView agreeTextView;

	boolean agreed = true;
	/**
	 * Countdown timer; sendCode replaces it and onDestroy cancels it.
	 */
	Timer timer;
	
	/**
	 * Seconds left in the resend cooldown; CountdownTickTask lowers it on each tick and sets it
	 * back to 60 when it reaches 0.
	 */
	int countdown = 60;
	
	/**
	 * Receives what-codes from SendCodeCallback: 10011 for a reply, 20002 for a failure.
	 */
	final Handler handler = new RegisterHandler(this);

	/**
	 * Kept in a field so CountdownTickTask can attach it again once the cooldown ends.
	 */
	View.OnClickListener resendClickListener = new RegisterResendClickListener(this);

	/**
	 * runOnUiThread may be called from any thread, so callbacks can hand results here directly.
	 */
	final void handleResult(Object data) {
		runOnUiThread(new RegisterResultRunnable(this, data));
	}

	/**
	 * Shows a progress dialog, then registers the trimmed phone and password with the given
	 * invitation code; RegisterStepOneCallback receives the reply.
	 */
	final void register(String invitationCode) {
		String phone = this.phoneEText.getText().toString().trim();
		String pwd = this.pwdEText.getText().toString().trim();
		ProgressDialog.show(this, false, true);
		new AuthManager().register(phone, pwd, invitationCode, new RegisterStepOneCallback(this), this, false);
	}

	/**
	 * Stores the "phone+code" that SendCodeCallback put under PHONENUM in the resend view's tag. A
	 * null result leaves the earlier tag in place.
	 */
	final void onCodeSent(JSONObject result) {
		if (result != null) {
			String phoneNumber = result.optString("PHONENUM");
			this.reSendTextView.setTag(phoneNumber);
		}
		MethodUtil.showToast(this, getResources().getString(R.string.alert_code_send));
		this.codeEText.requestFocus();
	}
	
	/**
	 * Always returns false after showing the message, moving the caret to the end, refocusing the
	 * field and scrolling the form, so checks can assign the result to their valid flag.
	 */
	final boolean showFieldError(EditText field, String message) {
		MethodUtil.showToast(this, message);
		int editPosition = field.getText().toString().length();
		field.clearFocus();
		field.setSelection(editPosition);
		field.requestFocus(editPosition);
		scrollView.scrollTo(field.getScrollX(), -50);
		return false;
	}

	/**
	 * Requires the trimmed phone to have exactly 11 characters that MethodUtil.isNumeric accepts.
	 */
	final boolean checkPhone(Resources resources) {
		boolean valid = true;
		if (MethodUtil.getTextIsNullOrLengthIsZero(this.phoneEText)) {
			valid = showFieldError(this.phoneEText, resources.getString(R.string.register_phone_null));
		} else {
			String phone = this.phoneEText.getText().toString().trim();
			if (phone.length() != 11 || !MethodUtil.isNumeric(phone)) {
				valid = showFieldError(this.phoneEText, resources.getString(R.string.register_phone_error));
			}
		}
		return valid;
	}

	/**
	 * Shows the message as a toast on the UI thread, so callers on any thread can use it.
	 */
	final void showMessage(Object message) {
		runOnUiThread(new RegisterToastRunnable(this, message));
	}

	/**
	 * The trimmed password must be 6 to 20 characters long and equal the trimmed confirmation;
	 * "abc12" fails on length.
	 */
	final boolean checkPassword(Resources resources) {
		boolean valid = true;
		if (MethodUtil.getTextIsNullOrLengthIsZero(this.pwdEText)) {
			valid = showFieldError(this.pwdEText, resources.getString(R.string.register_pwd_null));
		} else {
			String pwd = this.pwdEText.getText().toString().trim();
			if (pwd.length() <= 20 && pwd.length() >= 6) {
				if (MethodUtil.getTextIsNullOrLengthIsZero(this.pwdDoubleEText)
						|| !pwd.equals(this.pwdDoubleEText.getText().toString().trim())) {
					valid = showFieldError(this.pwdDoubleEText, resources.getString(R.string.register_pwd_not_same));
				}
			} else {
				valid = showFieldError(this.pwdEText, resources.getString(R.string.register_pwd_length_error));
			}
		}
		return valid;
	}

	/**
	 * Completes a successful login: builds a Member from the reply's "member" object, stores it in
	 * the application and in the preferences, resets the chat session, and records login name,
	 * auto-login and member id through MethodUtil, then opens MainActivity and closes with
	 * RESULT_OK.
	 */
	final void saveLoginAndStart(Object data) {
		JSONObject jo = (JSONObject) data;
		String username = this.phoneEText.getText().toString().trim();
		this.pwdEText.getText().toString().trim();
		jo.optString("RONG_YUN_TOKEN");
		Member member = new Member(jo.optJSONObject("member"));
		((EHealthApplication) getApplication()).setMember(member);
		SPUtil.saveUser(MethodUtil.getUserInfoData(member));
		SPUtil.saveLogin(1);
		HXUtils.logout(); // 重置环信聊天
		MethodUtil.getOrSaveDataToSQLLite(this, "pref_is_login_name", username, 1, "", "");
		MethodUtil.getOrSaveDataToSQLLite(this, "pref_is_autologin", true, 1, true, true);
		MethodUtil.getOrSaveDataToSQLLite(this, "pref_login_memberid", member.member_id, 1, "", "");
		Intent intent = new Intent(this, MainActivity.class);
		intent.putExtra("RONGYUNTOKEN", "");
		startActivity(intent);
		setResult(RESULT_OK);
		finish();
	}

	/**
	 * Passes only if the tag splits at its first "+" into a non-empty phone and code, the trimmed
	 * input is those 6 characters, and the phone field still equals the stored phone. For example,
	 * the tag "13800000000+123456" with the input "123456" passes unless the phone was edited. A
	 * missing tag fails with the code-error message.
	 */
	final boolean checkCode(Resources resources) {
		boolean valid = true;
		if (MethodUtil.getTextIsNullOrLengthIsZero(this.codeEText)) {
			valid = showFieldError(this.codeEText, resources.getString(R.string.register_code_null));
		} else {
			// the tag holds "phone+code" of the last sent code
			Object tag = this.reSendTextView.getTag();
			if (tag != null) {
				String sent = tag.toString();
				if (sent.length() > 0 && sent.indexOf("+") != -1) {
					int plusIndex = sent.indexOf("+");
					String sentPhone = sent.substring(0, plusIndex);
					String sentCode = sent.substring(plusIndex + 1, sent.length());
					if (sentPhone.length() > 0 && sentCode.length() > 0) {
						String code = this.codeEText.getText().toString().trim();
						String phone = this.phoneEText.getText().toString();
						if (code.length() == 6 && code.equals(String.valueOf(sentCode))) {
							if (!phone.equals(sentPhone)) {
								valid = showFieldError(this.phoneEText, resources.getString(R.string.register_phone_changed));
							}
						} else {
							valid = showFieldError(this.codeEText, resources.getString(R.string.register_code_error));
						}
					} else {
						valid = showFieldError(this.codeEText, resources.getString(R.string.register_code_error));
					}
				} else {
					valid = showFieldError(this.codeEText, resources.getString(R.string.register_code_error));
				}
			} else {
				valid = showFieldError(this.codeEText, resources.getString(R.string.register_code_error));
			}
		}
		return valid;
	}

	final void sendCode() {
		String phone = this.phoneEText.getText().toString().trim();
		// Always six digits, 100000 to 999999, as checkCode requires.
		int code = new SecureRandom().nextInt(900000) + 100000;
		new AuthManager().sendMsg(phone, code, new SendCodeCallback(this, phone, code), this, false);
		this.reSendTextView.setText(String.format(getResources().getString(R.string.remain_time), "60"));
		this.reSendTextView.setTextAppearance(this, R.style.text_style_font15_noresend_grey);
		this.reSendTextView.setBackgroundResource(R.drawable.reg_view_not_resend_btn_bg);
		// Detached until CountdownTickTask attaches resendClickListener again at the end of the
		// cooldown.
		this.reSendTextView.setOnClickListener(null);
		// Cancel any earlier timer so that only one countdown ticks at a time.
		if (this.timer != null) {
			this.timer.cancel();
			this.timer = null;
		}
		this.timer = new Timer();
		// The first tick runs at once, then every 1000 ms.
		this.timer.schedule(new RegisterCountdownTask(this), 0L, 1000L);
	}

	/**
	 * Logs in with the phone as typed and the trimmed password behind a progress dialog;
	 * RegisterStepTwoCallback receives the reply.
	 */
	final void login() {
		String phone = this.phoneEText.getText().toString();
		String pwd = this.pwdEText.getText().toString().trim();
		ProgressDialog.show(this, false, true);
		new AuthManager().login(phone, pwd, new RegisterStepTwoCallback(this), this, false);
	}

	/**
	 * Starts an asynchronous invite-code check behind a loading indicator and always returns false
	 * at once; the outcome arrives later in RegisterInviteCodeCallback, which is given the code.
	 */
	protected boolean checkInviteCode(final String invitationCode) {
		YmProgressLoading.show(this, "正在检查");

		CreationManager.checkInviteCode(this, invitationCode, new RegisterInviteCodeCallback(this, invitationCode));
		return false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		app = EHealthApplication.getInstance();
		app.addActivity(this);
		// Injection fills the annotated view fields from the layout, so it must follow
		// setContentView and come before the listeners are attached.
		MethodUtil.autoInjectAllField(this);
		backView = (ImageView) findViewById(R.id.back_imagebutton);
		titleView.setText("用户注册");
		reSendTextView = (TextView) findViewById(R.id.btnReSend);

		backView.setOnClickListener(new RegisterCloseClickListener(this));

		this.reSendTextView.setOnClickListener(this.resendClickListener);
		this.agreeTextView.setOnClickListener(new RegisterAgreementClickListener(this));

		this.submitBtn.setOnClickListener(new RegisterSubmitClickListener(this));
		this.agreeImageView.setOnClickListener(new RegisterAgreeToggleListener(this));
	}
	
	@Override
    protected void onPause() {
	    super.onPause();
	    // Pause and resume are reported to the Umeng analytics agent.
	    MobclickAgent.onPause(this);
    }

	@Override
    protected void onResume() {
	    super.onResume();
	    MobclickAgent.onResume(this);
    }

	@Override
	protected void onDestroy() {
		// Stops the timer so that no tick changes the resend view after the screen is destroyed.
		if (this.timer != null) {
			this.timer.cancel();
		}
		super.onDestroy();
	}
}
