/*
 * Change-password screen. checkInput validates the old, new and confirm fields in order, and
 * submitResetPwd sends the cached phone, the new password and the old password through
 * AuthManager.resetPwd while a progress dialog shows. The reply goes to ModifyPwdResponseCallback.
 * runResetSuccess and runResetFailure move the success and failure handling onto the UI thread as
 * tasks. The submit button is wired to ModifyPwdSubmitClickListener.
 */
package com.cn.galrivio.ehealth.activity.set;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.BaseActivity;
import com.cn.galrivio.ehealth.service.AuthManager;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.InjectViewFunction;
import com.cn.galrivio.ehealth.util.MethodUtil;
import com.cn.galrivio.ehealth.view.dialog.ProgressDialog;
import com.umeng.analytics.MobclickAgent;

/**
 * 修改密码activity
 * */
@SuppressLint("HandlerLeak")
public class ModifyPwdActivity extends BaseActivity {

	private EHealthApplication app;

	@InjectViewFunction(idValue = R.id.right_back_img)
	private ImageView backView;

	@InjectViewFunction(idValue = R.id.title_tv)
	private TextView titleView;

	@InjectViewFunction(idValue = R.id.activity_modify_pwd_oldpwd_et)
	EditText oldPwdEText;

	@InjectViewFunction(idValue = R.id.activity_modify_pwd_pwd_et)
	EditText pwdEText;

	@InjectViewFunction(idValue = R.id.activity_modify_pwd_doubel_pwd_et)
	EditText pwdDoubleEText;

	@InjectViewFunction(idValue = R.id.activity_modify_pwd_submit_btn)
	private Button submitBtn;

	@SuppressLint("HandlerLeak")
	final Handler handler = new ModifyPwdHandler(this);

	static void runResetSuccess(ModifyPwdActivity activity) {
		// Success handling runs on the UI thread because it touches the screen.
		activity.runOnUiThread(new ModifyPwdSuccessTask(activity));
	}

	static void runResetFailure(ModifyPwdActivity activity, Object result) {
		// The failure result goes to a toast task on the UI thread.
		activity.runOnUiThread(new ModifyPwdToastTask(activity, result));
	}

	/**
	 * 输入有误，提示并重新输入
	 */
	final boolean showErrorAndFocus(EditText etText, String message) {
		// This always returns false, so a caller can set valid and show the error in one step.
		MethodUtil.showToast(this, message);
		int length = etText.getText().toString().length();
		etText.clearFocus();
		// Clearing focus and then selecting at the text length leaves the cursor at the end of the
		// bad field when focus returns.
		etText.setSelection(length);
		etText.requestFocus(length);
		return false;
	}

	// 校验输入：原密码、新密码（6至20位）及确认密码
	static boolean checkInput(ModifyPwdActivity activity, Resources resources) {
		// Checks run in order and stop at the first failure, so only one toast shows. For example,
		// a new password "123456" with confirm "123457" fails only on the confirm field.
		boolean valid = true;
		if (MethodUtil.getTextIsNullOrLengthIsZero(activity.oldPwdEText)) {
			valid = activity.showErrorAndFocus(activity.oldPwdEText, resources.getString(R.string.old_pwd_empty));
		} else if (MethodUtil.getTextIsNullOrLengthIsZero(activity.pwdEText)) {
			valid = activity.showErrorAndFocus(activity.pwdEText, resources.getString(R.string.register_pwd_null));
		} else {
			String pwd = activity.pwdEText.getText().toString().trim();
			// Length is measured after trimming, so " 12345 " counts as 5 and gets the length
			// error. Lengths from 6 to 20 pass.
			if (pwd.length() <= 20 && pwd.length() >= 6) {
				if (MethodUtil.getTextIsNullOrLengthIsZero(activity.pwdDoubleEText)
						|| !pwd.equals(activity.pwdDoubleEText.getText().toString().trim())) {
					valid = activity.showErrorAndFocus(activity.pwdDoubleEText, resources.getString(R.string.register_pwd_not_same));
				}
			} else {
				valid = activity.showErrorAndFocus(activity.pwdEText, resources.getString(R.string.register_pwd_length_error));
			}
		}
		return valid;
	}

	static void submitResetPwd(ModifyPwdActivity activity) {
		// The phone comes from the cached member, not from anything typed on this screen.
		String phone = EHealthApplication.getInstance().getMember().phone;
		// The new password is sent trimmed, as checkInput measured it. The old
		// password is sent trimmed.
		String pwd = activity.pwdEText.getText().toString().trim();
		String oldPwd = activity.oldPwdEText.getText().toString().trim();
		// The dialog stays up until the callback's result handling runs.
		ProgressDialog.show(activity, false, true);
		new AuthManager().resetPwd(phone, pwd, oldPwd, new ModifyPwdResponseCallback(activity), activity, false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_pwd);

		app = EHealthApplication.getInstance();
		app.addActivity(this);
		// Injection must come before the view fields below are used.
		MethodUtil.autoInjectAllField(this);

		titleView.setText(R.string.modify_pwd);
		// Focus starts on the old-password field, the first one checkInput tests.
		oldPwdEText.requestFocus();
		backView.setOnClickListener(new ModifyPwdBackClickListener(this));

		submitBtn.setOnClickListener(new ModifyPwdSubmitClickListener(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with onResume for the analytics session.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
