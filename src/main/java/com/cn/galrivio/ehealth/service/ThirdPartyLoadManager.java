/*
 * Static GET calls for third-party login. They send a third-party openid and token with a mobile
 * number, check the same openid and token without a mobile, check a mobile number on its own, and
 * read a member's third-party status. Each puts its fields into a BaseRequestParams for
 * getBaseUrl() and parses the reply into UserInfoResult, BaseResponse or ThirdStatusResult.
 */
package com.cn.galrivio.ehealth.service;

import android.content.Context;

import com.cn.galrivio.ehealth.bean.ThirdStatusResult;
import com.cn.galrivio.ehealth.bean.UserInfoResult;
import com.cn.galrivio.ehealth.request.BaseRequestParams;
import com.cn.galrivio.ehealth.request.BaseResponse;
import com.cn.galrivio.ehealth.request.HttpApiBase;
import com.yunmall.ymsdk.net.callback.ResponseCallbackImpl;

public class ThirdPartyLoadManager extends HttpApiBase{
	
	/**
	 * open, token and thirdtype go out as openid, token and type, along with mobile and reg fixed
	 * at 1; thirdPartyLoadCheck sends the same set without mobile.
	 */
	public static void thirdPartyLoad(Context context,String open,String token,String thirdtype,String mobile, ResponseCallbackImpl<UserInfoResult> responseCallback) {

		final BaseRequestParams baseRequestParams = new BaseRequestParams("eyisheng/thirdlogin/thirdbangding");
		

		baseRequestParams.put("openid",open);
		baseRequestParams.put("token", token);
		baseRequestParams.put("type",thirdtype);
		baseRequestParams.put("mobile", mobile);
		baseRequestParams.put("reg", 1);

		
		HttpApiBase.get(context, getBaseUrl(), baseRequestParams, responseCallback);
	}
	
	public static void thirdPartyLoadCheck(Context context,String open,String token,String thirdtype, ResponseCallbackImpl<UserInfoResult> responseCallback) {

		final BaseRequestParams baseRequestParams = new BaseRequestParams("eyisheng/thirdlogin/checkthird");
		

		baseRequestParams.put("openid",open);
		baseRequestParams.put("token", token);
		baseRequestParams.put("type",thirdtype);
		baseRequestParams.put("reg", 1);

		
		HttpApiBase.get(context, getBaseUrl(), baseRequestParams, responseCallback);
	}
	
	
	/**
	 * reg_type is sent under the key type, the same key the other calls use for thirdtype.
	 */
	public static void checkmobile(Context context,String mobile,String reg_type, ResponseCallbackImpl<BaseResponse> responseCallback) {
		final BaseRequestParams baseRequestParams = new BaseRequestParams("eyisheng/thirdlogin/checkmobile");
		

		baseRequestParams.put("mobile",mobile);
		baseRequestParams.put("type", reg_type);
		
		HttpApiBase.get(context, getBaseUrl(), baseRequestParams, responseCallback);
	}
	
	
	
	public static void thirdPartyLoadStatus(Context context,String user_id, ResponseCallbackImpl<ThirdStatusResult> responseCallback) {

		final BaseRequestParams baseRequestParams = new BaseRequestParams("eyisheng/thirdlogin/getthird");
		

		// user_id goes out as member_id.
		baseRequestParams.put("member_id",user_id);
		
		HttpApiBase.get(context, getBaseUrl(), baseRequestParams, responseCallback);
	}
}
