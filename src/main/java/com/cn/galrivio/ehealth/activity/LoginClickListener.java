/*
 * Checks the StartActivity login form before anything is sent. When both the name and password
 * fields hold text, each value has spaces filtered out and the pair goes to sendLoginRequest.
 * Otherwise a hint for the empty field is toasted and focus and the caret move to that field.
 */
package com.cn.galrivio.ehealth.activity;

import android.view.View;
import android.widget.EditText;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.util.MethodUtil;

/**登陆*/
final class LoginClickListener implements View.OnClickListener {
	
	final StartActivity activity;
	LoginClickListener(StartActivity activity){
		this.activity = activity;
	}
	
	
	@Override
	public final void onClick(View v) {
		if (!MethodUtil.getTextIsNullOrLengthIsZero(activity.inputNameEText)
				&& !MethodUtil.getTextIsNullOrLengthIsZero(activity.inputPwdEText)) {
			String loginName = MethodUtil.filterAccoutWithoutSpace(activity.inputNameEText
					.getText().toString());
			String loginPwd = MethodUtil
					.filterAccoutWithoutSpace(activity.inputPwdEText.getText().toString());

			activity.sendLoginRequest(loginName, loginPwd);
		} else {
			// The name hint wins when both fields are empty, because the name is tested first; the
			// password hint appears only when the name already holds text.
			String promptMessage = activity.getResources().getString(
					MethodUtil.getTextIsNullOrLengthIsZero(activity.inputNameEText) ?
						R.string.start_login_name_hint :
							R.string.start_login_pwd_hint);
			MethodUtil.showToast(activity, promptMessage);
			EditText focusEText;
			if (MethodUtil.getTextIsNullOrLengthIsZero(activity.inputNameEText)) {
				focusEText = activity.inputNameEText;
			} else {
				focusEText = activity.inputPwdEText;
			}
			
			// Clearing focus before setting the selection and asking for focus again puts the
			// caret after the field's current content, at offset len.
			int len = focusEText.getText().toString().length();
			focusEText.clearFocus();
			focusEText.setSelection(len);
			focusEText.requestFocus(len);
		}	
	}
}
