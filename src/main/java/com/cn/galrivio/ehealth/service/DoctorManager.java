/*
 * Covers the doctor lookups and actions: searching doctors, listing departments and hospitals,
 * following or unfollowing a doctor, and reading member information. As in AuthManager, each
 * request is a JSONRequest sent through the JSONClient singleton. Each public method logs its
 * name, builds the URL from HttpApiBase.getBaseUrl() plus a path, adds the fixed we_account_id and
 * its own fields, and hands the request to sendJsonRequest. The caller's isPost chooses the
 * method. Every call except getDiseaseInfo sets the secert flag to false before sending.
 */
package com.cn.galrivio.ehealth.service;

import android.content.Context;

import com.cn.galrivio.ehealth.net.IJSONResponseCallback;
import com.cn.galrivio.ehealth.net.JSONClient;
import com.cn.galrivio.ehealth.net.JSONRequest;
import com.cn.galrivio.ehealth.request.HttpApiBase;
import com.cn.galrivio.ehealth.util.CLog;
import com.cn.galrivio.ehealth.util.MethodUtil;

public class DoctorManager {
	/**
	 * Works like AuthManager's helper: an InterruptedException from sendRequest is printed and
	 * swallowed, so this method returns normally.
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
	 * 获取首页医生列表接口
	 * 
	 * @param responseCallback
	 *            回调方法
	 */
	public void getDoctorsBySearch(String member_id, String option, String content, String time_start, String time_end,
			String hospital_id, String search_type, int page, IJSONResponseCallback responseCallback, Context context,
			boolean isPost) {
		CLog.info("DoctorManager", "getDoctorsBySearch");
		JSONRequest request = new JSONRequest(HttpApiBase.getBaseUrl() + "eyisheng/patientapi/getDoctor", isPost, null);

		request.addParameter("we_account_id", "100102200");
		request.addParameter("member_id", member_id);
		request.addParameter("option", option);
		request.addParameter("content", content);
		request.addParameter("time_start", time_start);
		request.addParameter("time_end", time_end);
		request.addParameter("search_type", search_type);
		// page is turned into text; for example, 2 becomes "2", matching the other parameters
		// here, which are all added as Strings.
		request.addParameter("page", String.valueOf(page));

		request.setIsSecert(false);
		// hospital_id alone goes through MethodUtil.checkParamToSet instead of being added
		// directly, and the request that call returns replaces the one built so far.
		request = MethodUtil.checkParamToSet(request, new String[] { "hospital_id" }, hospital_id);
		sendJsonRequest(request, responseCallback, context);
	}

	/**
	 * 获取科室列表接口
	 * 
	 * @param responseCallback
	 *            回调方法
	 */
	public void getDocOfficeList(IJSONResponseCallback responseCallback, Context context, boolean isPost) {
		CLog.info("DoctorManager", "getDocOfficeList");
		JSONRequest request = new JSONRequest(HttpApiBase.getBaseUrl() + "eyisheng/patientapi/getDepartment", isPost,
				null);

		request.addParameter("we_account_id", "100102200");
		request.setIsSecert(false);
		sendJsonRequest(request, responseCallback, context);
	}

	/**
	 * 获取医院列表接口
	 * 
	 * @param responseCallback
	 *            回调方法
	 */
	public void getHospitalsList(IJSONResponseCallback responseCallback, Context context, boolean isPost) {
		CLog.info("DoctorManager", "getHospitalsList");
		JSONRequest request = new JSONRequest(HttpApiBase.getBaseUrl() + "eyisheng/patientapi/getHospital", isPost,
				null);

		request.addParameter("we_account_id", "100102200");
		request.setIsSecert(false);
		sendJsonRequest(request, responseCallback, context);
	}

	/**
	 * 获取关注/取关医生接口
	 * 
	 * @param responseCallback
	 *            回调方法
	 */
	public void addOrCancelDoctorAttention(String doctor_id, String member_id, int type,
			IJSONResponseCallback responseCallback, Context context, boolean isPost) {
		CLog.info("DoctorManager", "addOrCancelDoctorAttention");
		String addUrl = HttpApiBase.getBaseUrl() + "eyisheng/patientapi/addAttention";
		String cancelUrl = HttpApiBase.getBaseUrl() + "eyisheng/patientapi/cancelAttention";

		// type 0 selects addAttention; any other value, such as 1, selects cancelAttention, and
		// the same parameters are sent either way.
		JSONRequest request = new JSONRequest((type == 0) ? addUrl : cancelUrl, isPost, null);

		request.addParameter("we_account_id", "100102200");
		request.addParameter("member_id", member_id);
		request.addParameter("doctor_id", doctor_id);
		request.setIsSecert(false);
		sendJsonRequest(request, responseCallback, context);
	}

	/**
	 * 获取疾病信息记录
	 * 
	 * @param responseCallback
	 *            回调方法
	 */
	public void getDiseaseInfo(String member_id, IJSONResponseCallback responseCallback, Context context,
			boolean isPost) {
		CLog.info("DoctorManager", "getDiseaseInfo");
		// Unlike the other calls in this class, this one does not call setIsSecert(false), so it
		// keeps JSONRequest's default for that flag.
		JSONRequest request = new JSONRequest(HttpApiBase.getBaseUrl() + "eyisheng/patientapi/getMemberInfo", isPost,
				null);

		request.addParameter("we_account_id", "100102200");
		request.addParameter("member_id", member_id);
		sendJsonRequest(request, responseCallback, context);
	}
}
