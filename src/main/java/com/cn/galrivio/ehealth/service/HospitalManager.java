/*
 * Static GET lookups behind guidance screens: one fetches body-part data from the guidance
 * endpoint into BodyPartResult, the other fetches the hospital list for the fixed we_account_id
 * into HospitalResult.
 */
package com.cn.galrivio.ehealth.service;

import android.content.Context;

import com.cn.galrivio.ehealth.bean.BodyPartResult;
import com.cn.galrivio.ehealth.bean.HospitalResult;
import com.cn.galrivio.ehealth.request.BaseRequestParams;
import com.cn.galrivio.ehealth.request.HttpApiBase;
import com.yunmall.ymsdk.net.callback.ResponseCallbackImpl;

public class HospitalManager extends HttpApiBase{


	public static void getBodyPartList(Context context, ResponseCallbackImpl<BodyPartResult> responseCallback) {
		// Sent with the path alone; no query parameters are added.
		final BaseRequestParams baseRequestParams = new BaseRequestParams("eyisheng/serviceall/guidancedata");
		HttpApiBase.get(context, getBaseUrl(), baseRequestParams, responseCallback);
	}
	
	public static void getHospitalList(Context context, ResponseCallbackImpl<HospitalResult> responseCallback) {
		final BaseRequestParams baseRequestParams = new BaseRequestParams("eyisheng/patientapi/getHospital");
		baseRequestParams.put("we_account_id","100102200");
		HttpApiBase.get(context, getBaseUrl(), baseRequestParams, responseCallback);
	}
}
