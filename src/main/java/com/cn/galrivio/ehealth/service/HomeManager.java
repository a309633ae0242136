/*
 * Static GET requests for the home screen, one for the advert list and one for a doctor showcase,
 * each sent to getBaseUrl() and parsed into the bean typed on the callback.
 */
package com.cn.galrivio.ehealth.service;

import android.content.Context;

import com.cn.galrivio.ehealth.bean.AdvertResult;
import com.cn.galrivio.ehealth.bean.DoctorDetailResult;
import com.cn.galrivio.ehealth.request.BaseRequestParams;
import com.cn.galrivio.ehealth.request.HttpApiBase;
import com.yunmall.ymsdk.net.callback.ResponseCallbackImpl;

public class HomeManager extends HttpApiBase {
	
	
	public static void getAdvert(Context context,ResponseCallbackImpl<AdvertResult> responseCallback)
	{
		final BaseRequestParams baseRequestParams = new BaseRequestParams("eyisheng/patientapi/advertising");
		// we_account_id carries the same fixed value that the other account-scoped requests send,
		// and type goes out as the integer 1, not a string.
		baseRequestParams.put("we_account_id","100102200");
		baseRequestParams.put("type",1);
		HttpApiBase.get(context, getBaseUrl(), baseRequestParams, responseCallback);
	}
	
	public static void showdoctor(Context context,ResponseCallbackImpl<DoctorDetailResult> responseCallback)
	{
		final BaseRequestParams baseRequestParams = new BaseRequestParams("eyisheng/AgainDiagnosisapi/Getshowdoctor");
		HttpApiBase.get(context, getBaseUrl(), baseRequestParams, responseCallback);	
	}
	
	


}
