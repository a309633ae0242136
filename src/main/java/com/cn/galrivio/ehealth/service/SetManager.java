/*
 * Instance methods for payments, account top-ups, medical records, medical history, consumption
 * records and feedback, all sent through JSONClient with an IJSONResponseCallback instead of
 * HttpApiBase's typed callbacks. Each method logs its name with CLog, builds the URL by joining a
 * base prefix with the endpoint path, and creates a JSONRequest with the caller's isNeedResponse
 * flag. It then adds the fixed we_account_id and its own fields and hands the request to
 * sendJsonRequest. The class has no fields, so no call depends on state left by another.
 */
package com.cn.galrivio.ehealth.service;

import android.content.Context;

import com.cn.galrivio.ehealth.net.IJSONResponseCallback;
import com.cn.galrivio.ehealth.net.JSONClient;
import com.cn.galrivio.ehealth.net.JSONRequest;
import com.cn.galrivio.ehealth.request.HttpApiBase;
import com.cn.galrivio.ehealth.util.CLog;
import com.cn.galrivio.ehealth.util.MethodUtil;
import com.cn.galrivio.ehealth.util.PictureUtil;

public class SetManager {

	/**
	 * Shared sender for every method here. It passes the request, callback and context to the
	 * JSONClient singleton; if sendRequest throws InterruptedException, it prints the trace and
	 * returns normally, so callers never see the interruption.
	 */
	private static void sendJsonRequest(JSONRequest jsonRequest,IJSONResponseCallback jsonResponseCallback,Context context)
	{
		try {
			JSONClient.getInstance().sendRequest(jsonRequest,
					jsonResponseCallback, context);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends memberid, orderid and add under member_id, order_id and add; the reply reaches the
	 * callback as raw JSON.
	 */
	public void payByZFB(String memberid, String orderid, String add,
			IJSONResponseCallback jsonResponseCallback, Context context,
			boolean isNeedResponse) {
		CLog.info("SetManager", "payByZFB");
		String httpUrl = HttpApiBase.getBaseUrl()
				+ "eyisheng/patientapi/getMemberInfo";
		JSONRequest jsonRequest = new JSONRequest(httpUrl, isNeedResponse, null);
		jsonRequest.addParameter("we_account_id", "100102200");
		jsonRequest.addParameter("member_id", memberid);
		jsonRequest.addParameter("order_id", orderid);
		jsonRequest.addParameter("add", add);
		sendJsonRequest(jsonRequest, jsonResponseCallback, context);
	}

	/**
	 * The parameter order differs from payByZFB, with orderid first, yet each value still lands
	 * under its own key, order_id or member_id.
	 */
	public void payByBank(String orderid, String memberid, String add,
			IJSONResponseCallback jsonResponseCallback, Context context,
			boolean isNeedResponse) {
		CLog.info("SetManager", "payByBank");
		String httpUrl = HttpApiBase.getBaseUrl()
				+ "eyisheng/patientapi/GetUnionPayInfo";
		JSONRequest jsonRequest = new JSONRequest(httpUrl, isNeedResponse, null);
		jsonRequest.addParameter("we_account_id", "100102200");
		jsonRequest.addParameter("member_id", memberid);
		jsonRequest.addParameter("order_id", orderid);
		jsonRequest.addParameter("add", add);
		sendJsonRequest(jsonRequest, jsonResponseCallback, context);

	}

	/**
	 * Sends member_id and order_id with from fixed to android; no add value is sent, unlike
	 * payByZFB and payByBank.
	 */
	public void payByBalance(String memberid, String orderid,
			IJSONResponseCallback jsonResponseCallback, Context context,
			boolean isNeedResponse) {
		CLog.info("SetManager", "payByBalance");
		String httpUrl = HttpApiBase.getBaseUrl()
				+ "eyisheng/patientapi/accountpay";
		JSONRequest jsonRequest = new JSONRequest(httpUrl, isNeedResponse, null);
		jsonRequest.addParameter("we_account_id", "100102200");
		jsonRequest.addParameter("member_id", memberid);
		jsonRequest.addParameter("order_id", orderid);
		jsonRequest.addParameter("from", "android");
		sendJsonRequest(jsonRequest, jsonResponseCallback, context);
	}

	/**
	 * Uses a pay/ path instead of eyisheng/. orderid goes under the camel-case key orderId,
	 * reqReserved is passed through as given, and respCode is the fixed string 00 for every call.
	 */
	public void paySuccessByWX(String memberid, String orderid,
			String reqReserved, IJSONResponseCallback jsonResponseCallback,
			Context context, boolean isNeedResponse) {
		CLog.info("SetManager", "paySuccessByWX");
		String httpUrl = HttpApiBase.getBaseUrl()
				+ "pay/appwxpay/appbackreceive";
		JSONRequest jsonRequest = new JSONRequest(httpUrl, isNeedResponse, null);
		jsonRequest.addParameter("we_account_id", "100102200");
		jsonRequest.addParameter("member_id", memberid);
		jsonRequest.addParameter("orderId", orderid);
		jsonRequest.addParameter("reqReserved", reqReserved);
		jsonRequest.addParameter("respCode", "00");
		sendJsonRequest(jsonRequest, jsonResponseCallback, context);
	}

	/**
	 * Reads records filtered by type; patientId is sent under the key member_id.
	 */
	public void getPatientMedicalreport(String patientId, String type,
			IJSONResponseCallback jsonResponseCallback, Context context,
			boolean isNeedResponse) {
		CLog.info("SetManager", "getPatientMedicalreport");
		String httpUrl = HttpApiBase.getBaseUrl()
				+ "eyisheng/patientapi/medicalreport";
		JSONRequest jsonRequest = new JSONRequest(httpUrl, isNeedResponse, null);
		jsonRequest.addParameter("we_account_id", "100102200");
		jsonRequest.addParameter("member_id", patientId);
		jsonRequest.addParameter("type", type);
		sendJsonRequest(jsonRequest, jsonResponseCallback, context);
	}

	/**
	 * Sends patientId as member_id and id to pick the one record to remove.
	 */
	public void delPatientMedicalreport(String patientId, String id,
			String typeString, IJSONResponseCallback jsonResponseCallback,
			Context context, boolean isNeedResponse) {
		CLog.info("SetManager", "delPatientMedicalreport");
		String httpUrl = HttpApiBase.getBaseUrl()
				+ "eyisheng/patientapi/deletemedicalreport";
		JSONRequest jsonRequest = new JSONRequest(httpUrl, isNeedResponse, null);
		jsonRequest.addParameter("we_account_id", "100102200");
		jsonRequest.addParameter("member_id", patientId);
		jsonRequest.addParameter("id", id);
		sendJsonRequest(jsonRequest, jsonResponseCallback, context);
	}

	/**
	 * Only member_id and type go with this request; no record content is attached.
	 */
	public void addPatientMedicalreport(String memberid, String type,
			IJSONResponseCallback jsonResponseCallback, Context context,
			boolean isNeedResponse) {
		CLog.info("SetManager", "addPatientMedicalreport");
		String httpUrl = HttpApiBase.getBaseUrl()
				+ "eyisheng/patientapi/addmedicalreport";
		JSONRequest jsonRequest = new JSONRequest(httpUrl, isNeedResponse, null);
		jsonRequest.addParameter("we_account_id", "100102200");
		jsonRequest.addParameter("member_id", memberid);
		jsonRequest.addParameter("type", type);
		sendJsonRequest(jsonRequest, jsonResponseCallback, context);
	}

	public void addMedicalHistory(String memberid, String type,
			IJSONResponseCallback jsonResponseCallback, Context context,
			boolean isNeedResponse) {
		CLog.info("SetManager", "addMedicalHistory");
		String httpUrl = HttpApiBase.getBaseUrl()
				+ "eyisheng/patientapi/addmedicalhistory";
		JSONRequest jsonRequest = new JSONRequest(httpUrl, isNeedResponse, null);
		jsonRequest.addParameter("we_account_id", "100102200");
		jsonRequest.addParameter("type", type);
		jsonRequest.addParameter("member_id", memberid);
		sendJsonRequest(jsonRequest, jsonResponseCallback, context);
	}

	/**
	 * Same fields as addMedicalHistory, type then member_id, sent to the read path instead.
	 */
	public void getMedicalHistory(String memberid, String type,
			IJSONResponseCallback jsonResponseCallback, Context context,
			boolean isNeedResponse) {
		CLog.info("SetManager", "getMedicalHistory");
		String httpUrl = HttpApiBase.getBaseUrl()
				+ "eyisheng/patientapi/medicalhistory";
		JSONRequest jsonRequest = new JSONRequest(httpUrl, isNeedResponse, null);
		jsonRequest.addParameter("we_account_id", "100102200");
		jsonRequest.addParameter("type", type);
		jsonRequest.addParameter("member_id", memberid);
		sendJsonRequest(jsonRequest, jsonResponseCallback, context);
	}

	/**
	 * Updates one history entry chosen by huid, which is sent as id. The four text fields go
	 * through MethodUtil.checkParamToSet, so its name array and value array must keep the same
	 * length and order, with each name at the same index as its value. The request it returns
	 * replaces jsonRequest and is the one that gets sent.
	 */
	public void updateMedicalHistory(String memberid ,String type, String huid,
			String hospital_history, String department,
			String medical_history, String medication_history,
			IJSONResponseCallback jsonResponseCallback, Context context,
			boolean isNeedResponse) {
		CLog.info("SetManager", "updateMedicalHistory");
		String httpUrl = HttpApiBase.getBaseUrl()
				+ "eyisheng/patientapi/updatemedicalhistory";
		JSONRequest jsonRequest = new JSONRequest(httpUrl, isNeedResponse, null);

		jsonRequest.addParameter("we_account_id", "100102200");
		jsonRequest.addParameter("member_id",memberid);
		jsonRequest.addParameter("type", type);
		jsonRequest.addParameter("id", huid);
		jsonRequest = MethodUtil.checkParamToSet(
				jsonRequest, new String[] {"hospital_history",
						"department", "medical_history","medication_history"},
				new String[] { hospital_history, department,
						medical_history,medication_history });
		sendJsonRequest(jsonRequest, jsonResponseCallback, context);
	}

	/**
	 * id is sent as patient_id rather than member_id, amount as the caller's string unchanged, and
	 * from as android.
	 */
	public void getOidByRecharge(String id, String amount,
			IJSONResponseCallback jsonResponseCallback, Context context,
			boolean isNeedResponse) {
		CLog.info("SetManager", "getOidByRecharge");
		String httpUrl = HttpApiBase.getBaseUrl()
				+ "eyisheng/patientapi/recharge";
		JSONRequest jsonRequest = new JSONRequest(httpUrl, isNeedResponse, null);
		jsonRequest.addParameter("we_account_id", "100102200");
		jsonRequest.addParameter("patient_id", id);
		jsonRequest.addParameter("amount", amount);
		jsonRequest.addParameter("from", "android");
		sendJsonRequest(jsonRequest, jsonResponseCallback, context);
	}

	// 获取订单金额
	public void getOrderAmountByOrderId(String memberid, String orderid,
			int dphoneType, IJSONResponseCallback jsonResponseCallback,
			Context context, boolean isNeedResponse) {
		CLog.info("SetManager", "getOrderAmountByOrderId");
		String httpUrl = HttpApiBase.getBaseUrl()
				+ "eyisheng/patientapi/getorderamount";
		JSONRequest jsonRequest = new JSONRequest(httpUrl, isNeedResponse, null);
		jsonRequest.addParameter("we_account_id", "100102200");
		jsonRequest.addParameter("member_id", memberid);
		jsonRequest.addParameter("order_id", orderid);
		jsonRequest.addParameter("from", "android");
		// payment is the string log only when dphoneType is 1; for 0, 2 or any other value, null
		// is passed to addParameter.
		jsonRequest.addParameter("payment", dphoneType == 1 ? "log" : null);
		sendJsonRequest(jsonRequest, jsonResponseCallback, context);
	}

	public void getPatientConsumption(String memberid, String page,
			IJSONResponseCallback jsonResponseCallback, Context context,
			boolean isNeedResponse) {
		CLog.info("SetManager", "getPatientConsumption");
		// This URL starts from PictureUtil.UrlHead and a path with a leading slash, not from
		// getBaseUrl() like the rest of the class, so changing the base URL there does not move
		// this call.
		String httpUrl = PictureUtil.UrlHead
				+ "/eyisheng/patientapi/consumption";
		JSONRequest jsonRequest = new JSONRequest(httpUrl, isNeedResponse, null);
		jsonRequest.addParameter("we_account_id", "100102200");
		jsonRequest.addParameter("member_id", memberid);
		jsonRequest.addParameter("page", page);
		sendJsonRequest(jsonRequest, jsonResponseCallback, context);
	}
	
	/**
	 * Sends the feedback text as content for member_id.
	 */
	public void writeFeedBack(String memberid,String content,IJSONResponseCallback jsonResponseCallback,Context context,
			boolean isNeedResponse)
	{
		CLog.info("SetManager", "writeFeedBack");
		String httpUrl = HttpApiBase.getBaseUrl()
				+ "eyisheng/patientapi/addfeedback";
		JSONRequest jsonRequest = new JSONRequest(httpUrl, isNeedResponse, null);
		jsonRequest.addParameter("we_account_id", "100102200");
		jsonRequest.addParameter("member_id", memberid);
		jsonRequest.addParameter("content", content);
		sendJsonRequest(jsonRequest, jsonResponseCallback, context);
	}
}
