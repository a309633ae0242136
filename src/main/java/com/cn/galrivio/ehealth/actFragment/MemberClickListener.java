package com.cn.galrivio.ehealth.actFragment;

import android.content.Intent;
import android.view.View;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.MainActivity;
import com.cn.galrivio.ehealth.activity.StartActivity;
import com.cn.galrivio.ehealth.activity.set.ModifyPwdActivity;
import com.cn.galrivio.ehealth.activity.set.MyAccountActivity;
import com.cn.galrivio.ehealth.activity.set.MyPersionActivity;
import com.cn.galrivio.ehealth.activity.set.SetActivity;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.MethodUtil;
import com.cn.galrivio.ehealth.util.SPUtil;
import com.cn.galrivio.ehealth.util.chat.HXUtils;

/**
 * Rows of the "my" page. The member rows open the profile editor, whose result (code 10 under
 * 10017) makes the fragment rebuild its views; account and password rows open their screens; a
 * guest is sent to the login screen first. Settings needs no login. The logout row signs out.
 */
final class MemberClickListener implements View.OnClickListener {

	final MainUserInfoFragment fragment;

	MemberClickListener(MainUserInfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		int id = v.getId();
		if (id == R.id.member_settings_layout) { // 设置
			fragment.startActivity(new Intent(fragment.getActivity(), SetActivity.class));
			return;
		}
		if (SPUtil.readLogin() != 1) {
			Intent intent = new Intent(fragment.getActivity(), StartActivity.class);
			// After login JUMPTAG 7 opens the account, as the account screen sends a guest; 3 the profile.
			intent.putExtra("JUMPTAG", id == R.id.appointment_car_currentTime ? 7 : 3);
			fragment.startActivity(intent);
			return;
		}
		switch (id) {
			case R.id.member_logout_layout: // 退出登录
				logout();
				break;
			case R.id.appointment_car_currentTime: // 我的账户
				fragment.startActivity(new Intent(fragment.getActivity(), MyAccountActivity.class));
				break;
			case R.id.member_modify_password_layout: // 修改密码
				fragment.startActivity(new Intent(fragment.getActivity(), ModifyPwdActivity.class));
				break;
			default: // 个人信息各行
				fragment.startActivityForResult(new Intent(fragment.getActivity(), MyPersionActivity.class), 10017);
				break;
		}
	}

	/**
	 * Same sign-out as the settings screen: saved login, cache, user and member are cleared, chat
	 * is logged out and the main screen starts afresh.
	 */
	private void logout() {
		MethodUtil.getOrSaveDataToSQLLite(fragment.getActivity(), "pref_is_autologin", false, 1, true, true);
		SPUtil.removeThirdInformation("weixin_uid");
		SPUtil.removeThirdInformation("weixin_TOKEN");
		SPUtil.removeThirdInformation("weibo_uid");
		SPUtil.removeThirdInformation("weibo_TOKEN");
		MethodUtil.getOrSaveDataToSQLLite(fragment.getActivity(), "pref_is_login_name", "", 1, "", "");
		MethodUtil.getOrSaveDataToSQLLite(fragment.getActivity(), "pref_login_memberid", "", 1, "", "");
		SPUtil.removeCache();
		SPUtil.saveUser(null);
		EHealthApplication.getInstance().setMember(null);
		SPUtil.saveLogin(0);
		HXUtils.logout();
		Intent intent = new Intent(fragment.getActivity(), MainActivity.class);
		intent.setAction(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		fragment.startActivity(intent);
	}
}
