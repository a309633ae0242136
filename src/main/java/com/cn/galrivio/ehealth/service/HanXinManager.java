/*
 * Static wrappers that ask the server for instant-messaging account data: a member's own account,
 * the account for a member paired with a doctor, and a member's contact list. Each method builds a
 * BaseRequestParams for one endpoint path, turns off the JSON streamer, adds the member id and
 * posts it through HttpApiBase.post to getBaseUrl(). The parsed reply reaches the caller's
 * ResponseCallbackImpl, typed to that endpoint's result bean.
 */
package com.cn.galrivio.ehealth.service;

import android.content.Context;

import com.cn.galrivio.ehealth.bean.hanxin.HanxinResult;
import com.cn.galrivio.ehealth.bean.hanxin.HxcontactlistResult;
import com.cn.galrivio.ehealth.request.BaseRequestParams;
import com.cn.galrivio.ehealth.request.HttpApiBase;
import com.yunmall.ymsdk.net.callback.ResponseCallbackImpl;

public class HanXinManager extends HttpApiBase{


	/**
	 * Sends both ids in one post, userId as member_id and doctorId as member_imid, and gets back a
	 * HanxinResult of the same type as getHanXinAccount.
	 */
	public static void getDoctorHanXinAccount(Context context,String userId,String doctorId, ResponseCallbackImpl<HanxinResult> responseCallback) {
		final BaseRequestParams baseRequestParams = new BaseRequestParams("eyisheng/im/getimreguserdoctor");
		baseRequestParams.setUseJsonStreamer(false);

		baseRequestParams.put("member_id",userId);
		baseRequestParams.put("member_imid",doctorId);

		HttpApiBase.post(context, getBaseUrl(), baseRequestParams, responseCallback);
	}

	public static void getHanXinAccount(Context context,String userId, ResponseCallbackImpl<HanxinResult> responseCallback) {
		final BaseRequestParams baseRequestParams = new BaseRequestParams("eyisheng/im/getimreguser");
		baseRequestParams.setUseJsonStreamer(false);

		baseRequestParams.put("member_id",userId);

		HttpApiBase.post(context, getBaseUrl(), baseRequestParams, responseCallback);
	}

	public static void getHanXinContactList(Context context,String userId, ResponseCallbackImpl<HxcontactlistResult> responseCallback) {
		final BaseRequestParams baseRequestParams = new BaseRequestParams("eyisheng/im/getcontactlist");
		baseRequestParams.setUseJsonStreamer(false);

		baseRequestParams.put("member_id",userId);

		HttpApiBase.post(context, getBaseUrl(), baseRequestParams, responseCallback);
	}
}
