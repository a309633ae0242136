/*
 * Sends the account requests (login, two forms of registration, an SMS code, a password code and a
 * password reset) through the shared JSONClient singleton rather than HttpApiBase's get and post.
 * Each public method logs its name and builds a JSONRequest from a URL. Most also add fields such
 * as the fixed we_account_id before handing the request to sendJsonRequest with the caller's
 * callback and context. The caller's isPost chooses the method, except in sendMsg, which forces
 * POST. The class has no fields, so an instance carries no state between calls.
 */
package com.cn.galrivio.ehealth.service;

import android.content.Context;

import com.cn.galrivio.ehealth.net.IJSONResponseCallback;
import com.cn.galrivio.ehealth.net.JSONClient;
import com.cn.galrivio.ehealth.net.JSONRequest;
import com.cn.galrivio.ehealth.request.HttpApiBase;
import com.cn.galrivio.ehealth.util.CLog;
import com.cn.galrivio.ehealth.util.MethodUtil;

public class AuthManager {

	/**
	 * Every request is funnelled to JSONClient.getInstance(); if sendRequest throws
	 * InterruptedException, the trace is printed and this method returns normally, so the caller
	 * sees no exception.
	 */
	private static void sendJsonRequest(JSONRequest request, IJSONResponseCallback responseCallback, Context context) {
		try {
			JSONClient httpClient = JSONClient.getInstance();
			httpClient.sendRequest(request, responseCallback, context);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 登录接口
	 * 
	 * @param username
	 * @param password
	 * @param responseCallback
	 */
	public void login(String username, String password, IJSONResponseCallback responseCallback, Context context, boolean isPost) {
		CLog.info("AuthManager", "login");
		JSONRequest request = new JSONRequest(HttpApiBase.getBaseUrl() + "eyisheng/patientapi/login?reg=1", isPost, null);

		request.addParameter("we_account_id", "100102200");
		request.addParameter("username", username);
		request.addParameter("password", password);
		sendJsonRequest(request, responseCallback, context);
	}

	/**
	 * 注册接口
	 * 
	 * @param mobile
	 *            手机号
	 * @param password
	 *            密码
	 * @param inviteCode
	 *            邀请码
	 * @param responseCallback
	 */
	public void register(String mobile, String password, String inviteCode, IJSONResponseCallback responseCallback, Context context,
			boolean isPost) {
		CLog.info("AuthManager", "register");
		JSONRequest request = new JSONRequest(HttpApiBase.getBaseUrl() + "eyisheng/patientapi/addmember?reg=1", isPost, null);

		request.addParameter("we_account_id", "100102200");
		request.addParameter("mobile", mobile);
		request.addParameter("from", "android");
		request.addParameter("password", password);
		// The one password value fills both password and re_password, so the confirmation always
		// matches.
		request.addParameter("re_password", password);
		request.addParameter("type", "patient");
		// Only a null inviteCode is left out; an empty string is still sent as invitecode.
		if (inviteCode != null)
			request.addParameter("invitecode", inviteCode);
		sendJsonRequest(request, responseCallback, context);
	}

	/**
	 * 注册接口
	 * 
	 * @param mobile
	 *            手机号
	 * @param password
	 *            密码
	 * @param truename
	 *            真名
	 * @param id_card
	 *            身份证
	 * @param address
	 *            地址
	 * @param we_chat
	 *            微信账号
	 * @param email
	 *            邮箱
	 * @param responseCallback
	 */
	public void register(String mobile, String password, String truename, String id_card, String address,
			String we_chat, String email, IJSONResponseCallback responseCallback, Context context, boolean isPost) {
		CLog.info("AuthManager", "register");
		JSONRequest request = new JSONRequest(HttpApiBase.getBaseUrl() + "eyisheng/patientapi/addmember?reg=1", isPost, null);

		request.addParameter("we_account_id", "100102200");
		request.addParameter("mobile", mobile);
		request.addParameter("from", "android");
		request.addParameter("password", password);
		request.addParameter("re_password", password);
		request.addParameter("type", "patient");
		// keys and values are paired by position, so id_card goes out as idcard and we_chat as
		// we_wechat; reordering one array without the other sends values under the wrong keys.
		String[] keys = { "truename", "idcard", "address", "we_wechat", "email" };
		String[] values = { truename, id_card, address, we_chat, email };
		// The request returned by MethodUtil.checkParamToSet is the one that gets sent, which is
		// why the result is assigned back.
		request = MethodUtil.checkParamToSet(request, keys, values);
		sendJsonRequest(request, responseCallback, context);
	}

	/**
	 * 注册获取短信序列号
	 * 
	 * @param responseCallback
	 */
	public void sendMsg(String mobile, int code, IJSONResponseCallback responseCallback, Context context, boolean isPost) {
		CLog.info("AuthManager", "sendMsg");
		// The SMS endpoint is read from the ehealth.sms system property, with a built-in fallback
		// URL when that property is unset.
		JSONRequest request = new JSONRequest(System.getProperty("ehealth.sms", "http://inolink.com/WS/LinkWS.asmx/BatchSend"), isPost, null);

		// The numeric code is concatenated into the message text; for example, code 4821 gives a
		// message containing 4821.
		request.addParameter("Content", "您好，您本次的验证码为：" + code + "，有效期10分钟，请及时操作！");
		request.addParameter("Mobile", mobile);
		request.addParameter("Pwd", "YOUR_SMS_PASSWORD");
		request.addParameter("CorpID", "YOUR_SMS_CORP_ID");
		request.addParameter("Cell", "");
		request.addParameter("SendTime", "");

		request.setIsSecert(false);
		// setIsPost(true) overrides the isPost argument passed to the constructor, so this request
		// always goes as POST.
		request.setIsPost(true);

		sendJsonRequest(request, responseCallback, context);
	}

	/**
	 * 修改密码获取验证码接口
	 * 
	 * @param mobile
	 * @param responseCallback
	 */
	public void getCode(String mobile, IJSONResponseCallback responseCallback, Context context, boolean isPost) {
		CLog.info("AuthManager", "getCode");
		JSONRequest request = new JSONRequest(HttpApiBase.getBaseUrl() + "eyisheng/patientapi/findPassword", isPost,
				null);

		request.addParameter("we_account_id", "100102200");
		request.addParameter("mobile", mobile);
		sendJsonRequest(request, responseCallback, context);
	}

	/**
	 * 修改密码接口
	 * 
	 * @param mobile
	 * @param password
	 * @param oldPsw
	 * @param responseCallback
	 */
	public void resetPwd(String mobile, String password, String oldPsw, IJSONResponseCallback responseCallback, Context context,
			boolean isPost) {
		CLog.info("AuthManager", "getCode");
		JSONRequest request = new JSONRequest(HttpApiBase.getBaseUrl() + "eyisheng/patientapi/resetPassword", isPost,
				null);

		request.addParameter("we_account_id", "100102200");
		request.addParameter("mobile", mobile);
		request.addParameter("password", password);
		request.addParameter("re_password", password);
		// old_password is left out only when oldPsw equals the empty string; a null oldPsw does
		// not equal it and is still added.
		if (!"".equals(oldPsw)) {
			request.addParameter("old_password", oldPsw);
		}
		sendJsonRequest(request, responseCallback, context);
	}

}
