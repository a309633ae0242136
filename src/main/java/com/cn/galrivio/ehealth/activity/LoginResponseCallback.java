/*
 * Handles the server reply to a third-party login made with the stored uid, token and type.
 * Success and failure both close the progress loader, and a failed request does nothing more. A
 * code 1 reply saves the member to SPUtil and the application, sets the login flag, moves
 * StartActivity on and finishes it. A code 0 reply opens BindOnPhoneActivity with the third-party
 * identity in its extras.
 */
package com.cn.galrivio.ehealth.activity;

import android.content.Intent;

import com.cn.galrivio.ehealth.activity.bindaccount.BindOnPhoneActivity;
import com.cn.galrivio.ehealth.bean.Member;
import com.cn.galrivio.ehealth.bean.UserInfo;
import com.cn.galrivio.ehealth.bean.UserInfoResult;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.MethodUtil;
import com.cn.galrivio.ehealth.util.SPUtil;
import com.cn.galrivio.ehealth.util.chat.HXUtils;
import com.yunmall.ymsdk.net.callback.ResponseCallbackImpl;
import com.yunmall.ymsdk.widget.YmProgressLoading;

/**
 * 
 * 第三方登陆后续处理
 *
 */
final class LoginResponseCallback extends ResponseCallbackImpl<UserInfoResult> {

	final StartActivity activity;
	final String uid;
	final String thirdToken;
	final String type;
	
	LoginResponseCallback(StartActivity activity, String uid, String thirdToken, String type) {
		this.activity = activity;
		this.uid = uid;
		this.thirdToken = thirdToken;
		this.type = type;
	}

	@Override
	public final void onFailed(Throwable ex, int httpCode) {
		YmProgressLoading.close();
	}

	@Override
	public final void onSuccess(UserInfoResult obj) {
		UserInfoResult userInfoRet = obj;
		YmProgressLoading.close();
		// The chat session is reset on every successful reply, before the code is read. Codes
		// other than 0 and 1 get this reset and nothing else.
		HXUtils.logout(); // 重置环信聊天
		if (userInfoRet.getCode() == 1) {
			UserInfo member = userInfoRet.getMember();
			Member memberInfo = MethodUtil.getMemberData(member);
			
			SPUtil.saveUser(member);//保存登陆后的用户信息
			SPUtil.saveLogin(1);//1为登陆过
			
			EHealthApplication.getInstance().setMember(
					memberInfo);// 存储登录信息
			activity.nextLogin("");
			activity.finish();
		} else if (userInfoRet.getCode() == 0) {
			//跳至绑定手机页面
			Intent intent = new Intent(activity, BindOnPhoneActivity.class);
			intent.putExtra("uid", uid);
			intent.putExtra("thirdtoken", thirdToken);
			intent.putExtra("type", type);
			intent.putExtra("tag", 1);
			activity.startActivity(intent);
		}
	
	}

}
