/*
 * Static GET queries behind the search screens: a full hospital list, the hospitals offered for
 * search, and a filtered, paged doctor list, each parsed into its own bean from getBaseUrl().
 */
package com.cn.galrivio.ehealth.service;

import android.content.Context;

import com.cn.galrivio.ehealth.bean.searchbean.DoctorsList;
import com.cn.galrivio.ehealth.bean.searchbean.HospitalList;
import com.cn.galrivio.ehealth.bean.searchbean.HotHospital;
import com.cn.galrivio.ehealth.request.BaseRequestParams;
import com.cn.galrivio.ehealth.request.HttpApiBase;
import com.yunmall.ymsdk.net.callback.ResponseCallbackImpl;

public class SearchListManager extends HttpApiBase{
		
	public static void getHospitalList(Context context,ResponseCallbackImpl<HospitalList> responseCallback)
	{
		final BaseRequestParams baseRequestParams = new BaseRequestParams("eyisheng/thirdphase/hospitallist");
		HttpApiBase.get(context, getBaseUrl(), baseRequestParams, responseCallback);
	}
	
	public static void getHotHospital(Context context,ResponseCallbackImpl<HotHospital> responseCallback)
	{
		final BaseRequestParams baseRequestParams = new BaseRequestParams("/eyisheng/thirdphase/getsearchhospital");
		HttpApiBase.get(context, getBaseUrl(), baseRequestParams, responseCallback);
	}
	
	
	
	/**
	 * Builds a doctor query that always carries page and adds each filter only when it is set: the
	 * int filters are skipped at 0 and the string filters at "". For example, hospitalID 0,
	 * department_id 5, type 0, keywords "" and show "1" yield page, department_id=5 and show=1. A
	 * null keywords or show is not equal to "", so it passes the check and is handed to put.
	 */
	public static void getDoctorList(Context context,String keywords,String show,int page,int hospitalID,int department_id,int type,ResponseCallbackImpl<DoctorsList> responseCallback)
	{
		final BaseRequestParams baseRequestParams = new BaseRequestParams("/eyisheng/thirdphase/doctorlist");

		baseRequestParams.put("page",page);
		
		if (hospitalID!=0) {
			baseRequestParams.put("hospital_id", hospitalID);
		}
		if (department_id!=0) {
			baseRequestParams.put("department_id", department_id);
		}
		if (type!=0) {
			baseRequestParams.put("type", type);
		}
		if (!"".equals(keywords)) {
			baseRequestParams.put("keywords", keywords);
		}
		
		if (!"".equals(show)) {
			baseRequestParams.put("show", show);
		}
		
		HttpApiBase.get(context, getBaseUrl(), baseRequestParams, responseCallback);
	}
	
}
