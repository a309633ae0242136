/*
 * Drives the forgotten-password flow in two steps on the shared register layout, chosen by mode:
 * first phone number and code, then a new password and its confirmation. sendCode makes a
 * six-digit code, asks AuthManager to send it and starts a one-second countdown that locks the
 * resend view. Server replies reach handler, whose ForgetResultTask stores the sent phone and code
 * in the resend view's tag, switches mode or logs in. The check methods read that tag and the
 * input fields, and on the first problem they show a toast and return false.
 */
package com.cn.galrivio.ehealth.activity.register;

import android.annotation.SuppressLint;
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
import com.cn.galrivio.ehealth.service.AuthManager;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.InjectViewFunction;
import com.cn.galrivio.ehealth.util.MethodUtil;
import com.umeng.analytics.MobclickAgent;

import java.security.SecureRandom;
import java.util.Timer;

/**
 * 忘记密码
 */
@SuppressLint("HandlerLeak")
public class ForgetActivity extends BaseActivity {

	private EHealthApplication app;
	
	@InjectViewFunction(idValue = R.id.register_title_txt)
	private TextView titleView;
	@InjectViewFunction(idValue = R.id.back_imagebutton)
	private ImageView backView;
	@InjectViewFunction(idValue = R.id.btnNext)
	private Button submitBtn;

	@InjectViewFunction(idValue = R.id.register_sv)
	private ScrollView scrollView;//整个滚动条
	@InjectViewFunction(idValue = R.id.linearPhone)
	private LinearLayout phoneLinLayout;//手机号
	@InjectViewFunction(idValue = R.id.linearVerifyCode)
	private LinearLayout codeLinLayout;
	@InjectViewFunction(idValue = R.id.linearPwdSet)
	private LinearLayout pwdSetLinLayout;
	@InjectViewFunction(idValue = R.id.linearPwdDoubleSet)
	private LinearLayout pwdDoubleLayout;
	@InjectViewFunction(idValue = R.id.linearInvite)
	private LinearLayout inviteCode;

	@InjectViewFunction(idValue = R.id.register_phone_et)
	EditText phoneEText;
	@InjectViewFunction(idValue = R.id.register_code_et)
	EditText codeEText;
	@InjectViewFunction(idValue = R.id.register_password_et)
	EditText pwdEText;
	@InjectViewFunction(idValue = R.id.verify_password_et)
	EditText pwdDoubleEText;
	@InjectViewFunction(idValue = R.id.btnReSend)
	TextView reSendTextView;

	/**
	 * Seconds left in the resend cooldown; sendCode shows "60" but does not set this field itself.
	 */
	int countdown = 60;
	int mode = 0;/* 0 == >忘记密码,1 == >完成密码 */

	/**
	 * Created with the activity, so it is bound to the looper of the thread that builds the
	 * activity; callbacks post what-codes to it.
	 */
	final Handler handler = new ForgetActivityHandler(this);
	
	/**
	 * Countdown timer; sendCode replaces it and onDestroy cancels it.
	 */
	Timer timer;
	
	/**
	 * Kept in a field so it can be put back on the resend view after sendCode removes it.
	 */
	View.OnClickListener resendClickListener = new ForgetResendListener(this);

	/**
	 * Mode 0 shows the phone and code rows and hides both password rows, and mode 1 does the
	 * reverse; the agreement and invitation rows are hidden in every mode.
	 */
	final void refreshLayout() {
		this.titleView.setText(this.mode == 0 ? R.string.forget_password
				: R.string.forget_submit_password);
		this.submitBtn.setText("提交");
		findViewById(R.id.linearAgree).setVisibility(View.GONE);

		findViewById(R.id.left).setVisibility(this.mode == 1 ? View.GONE : View.VISIBLE);
		findViewById(R.id.icon).setVisibility(this.mode == 1 ? View.GONE : View.VISIBLE);
		findViewById(R.id.left_p).setVisibility(this.mode == 0 ? View.GONE : View.VISIBLE);
		findViewById(R.id.icon_p).setVisibility(this.mode == 0 ? View.GONE : View.VISIBLE);
		findViewById(R.id.invitatonCode).setVisibility(View.GONE);
		
		this.phoneLinLayout.setVisibility(this.mode == 1 ? View.GONE : View.VISIBLE);
		this.codeLinLayout.setVisibility(this.mode == 1 ? View.GONE : View.VISIBLE);
		this.pwdSetLinLayout.setVisibility(this.mode == 0 ? View.GONE : View.VISIBLE);
		this.pwdDoubleLayout.setVisibility(this.mode == 0 ? View.GONE : View.VISIBLE);
	}

	/**
	 * The reply to this request goes to ForgetStepOneCallback.
	 */
	final void getCode(String phone) {
		new AuthManager().getCode(phone, new ForgetStepOneCallback(this), this, false);
	}

	/**
	 * Reports a failed check: it shows the message as a toast, moves the caret to the end of the
	 * field, refocuses it and scrolls the form. It always returns false, so a check can assign its
	 * result straight to its valid flag.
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
	 * Valid only when the trimmed phone has exactly 11 characters that MethodUtil.isNumeric
	 * accepts; for example, a 10-digit number fails with the phone-error message.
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
	 * Accepts the code only if the tag splits at its first "+" into a non-empty phone and a
	 * non-empty code, the trimmed input has 6 characters and equals that code, and the phone field
	 * still equals the stored phone. For example, the tag "13800000000+123456" gives the phone
	 * "13800000000" and the code "123456". With no tag, as before any code was sent, the check
	 * fails with the code-error message.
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
						// The phone is compared only after the code matches, so a changed number
						// gets its own message on the phone field.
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

	/**
	 * The trimmed password must be 6 to 20 characters long and equal the trimmed confirmation. For
	 * example, "abc12" fails on length, while "abc123" with the confirmation "abc124" flags the
	 * confirmation field.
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
	 * Sends the phone as typed and the trimmed password; ForgetStepTwoCallback receives the reply.
	 */
	final void resetPassword() {
		String phone = this.phoneEText.getText().toString();
		String pwd = this.pwdEText.getText().toString().trim();
		new AuthManager().resetPwd(phone, pwd, "", new ForgetStepTwoCallback(this), this, false);
	}

	final void sendCode() {
		String phone = this.phoneEText.getText().toString().trim();
		// nextInt(900000) gives 0 to 899999, so adding 100000 always yields a six-digit code from
		// 100000 to 999999, the length checkCode requires.
		int code = new SecureRandom().nextInt(900000) + 100000;
		new AuthManager().sendMsg(phone, code, new ForgetSendCodeCallback(this, phone, code), this, false);
		// Show the full cooldown and detach the click listener, so the view cannot resend until
		// resendClickListener is attached again.
		this.reSendTextView.setText(String.format(getResources().getString(R.string.remain_time), "60"));
		this.reSendTextView.setTextAppearance(this, R.style.text_style_font15_noresend_grey);
		this.reSendTextView.setBackgroundResource(R.drawable.reg_view_not_resend_btn_bg);
		this.reSendTextView.setOnClickListener(null);
		// Cancel any earlier timer so that only one countdown ticks at a time.
		if (this.timer != null) {
			this.timer.cancel();
			this.timer = null;
		}
		this.timer = new Timer();
		// The first run fires at once, then every 1000 ms.
		this.timer.schedule(new ForgetCountdownTask(this), 0L, 1000L);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		app = EHealthApplication.getInstance();
		app.addActivity(this);
		// Injection fills the annotated view fields from the layout, so it must follow
		// setContentView and come before any use of those fields.
		MethodUtil.autoInjectAllField(this);
		this.backView.setOnClickListener(new BackClickListener(this));
		this.reSendTextView.setOnClickListener(this.resendClickListener);
		this.submitBtn.setOnClickListener(new ForgetNextStepListener(this));
		// Applies mode 0, the phone-and-code step.
		refreshLayout();
		inviteCode.setVisibility(View.GONE);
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
		// Stops the timer so the countdown task is not run again after the screen is gone.
		if (this.timer != null) {
			this.timer.cancel();
		}
		super.onDestroy();
	}
}
