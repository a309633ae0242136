/*
 * Static requests for submitting case material: posting one image file for a case, sending a case
 * history bean with a case id, and fetching the department list for the fixed we_account_id.
 * Replies arrive as BaseResponse or DepartmentResult on the caller's ResponseCallbackImpl.
 */
package com.cn.galrivio.ehealth.service;

import android.content.Context;

import com.cn.galrivio.ehealth.bean.CaseHistoryBean;
import com.cn.galrivio.ehealth.bean.DepartmentResult;
import com.cn.galrivio.ehealth.request.BaseRequestParams;
import com.cn.galrivio.ehealth.request.BaseResponse;
import com.cn.galrivio.ehealth.request.HttpApiBase;
import com.yunmall.ymsdk.net.callback.ResponseCallbackImpl;

import java.io.File;
import java.io.FileNotFoundException;

public class UploadingCaseManager extends HttpApiBase{
	

	public static void uploadImageView(Context context,String id,File file, ResponseCallbackImpl<BaseResponse> responseCallback) {
		final BaseRequestParams baseRequestParams = new BaseRequestParams("eyisheng/againdiagnosisapi/uploadcaseimage");
		baseRequestParams.put("case_id", id);
		baseRequestParams.setUseJsonStreamer(false);
		
		// If the file cannot be opened, put throws FileNotFoundException and the trace is printed;
		// the post below still goes out with case_id but no image_data.
		try {
			baseRequestParams.put("image_data", file);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	    HttpApiBase.post(context, getBaseUrl(), baseRequestParams, responseCallback);
	}
	
	public static void uploadCase(Context context,CaseHistoryBean caseHistoryBean,String id, ResponseCallbackImpl<BaseResponse> responseCallback) {
		final BaseRequestParams baseRequestParams = new BaseRequestParams("eyisheng/againdiagnosisapi/diagnosis");
		// The whole CaseHistoryBean is put as case_list next to type 2 and case_id, and the
		// request is sent by GET, not POST, with setParamURLEcode turned off.
		baseRequestParams.setParamURLEcode(false);
		
		baseRequestParams.put("type", 2);
		baseRequestParams.put("case_list", caseHistoryBean);
		baseRequestParams.put("case_id", id);
		HttpApiBase.get(context, getBaseUrl(), baseRequestParams, responseCallback);
	}
	
	public static void choiceDepartment(Context context, ResponseCallbackImpl<DepartmentResult> responseCallback) {
		final BaseRequestParams baseRequestParams = new BaseRequestParams("eyisheng/patientapi/getdepartment");
		
		baseRequestParams.put("we_account_id","100102200");
		HttpApiBase.get(context, getBaseUrl(), baseRequestParams, responseCallback);
	}

}
