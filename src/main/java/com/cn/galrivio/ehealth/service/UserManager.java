/*
 * Instance methods for a member's profile: reading member info, reading or changing photos with an
 * optional file upload, listing followed items page by page, and updating profile fields. Each
 * logs its name and builds a JSONRequest on getBaseUrl() plus a path, using the caller's
 * isNeedResponse flag. It adds the fixed we_account_id and member_id, then sends the request
 * through sendJsonRequest to the JSONClient singleton.
 */
package com.cn.galrivio.ehealth.service;

import android.content.Context;

import com.cn.galrivio.ehealth.net.IJSONResponseCallback;
import com.cn.galrivio.ehealth.net.JSONClient;
import com.cn.galrivio.ehealth.net.JSONRequest;
import com.cn.galrivio.ehealth.request.HttpApiBase;
import com.cn.galrivio.ehealth.util.CLog;
import com.cn.galrivio.ehealth.util.MethodUtil;

import java.util.Map;

public class UserManager {

	/**
	 * An InterruptedException from sendRequest is printed and swallowed; the method returns
	 * normally either way.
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
	
	public void getMemberInfo(String memberid,
			IJSONResponseCallback jsonResponseCallback, Context context,
			boolean isNeedResponse) {
		CLog.info("UserManager", "getMemberInfo");
		String httpUrl = HttpApiBase.getBaseUrl() + "eyisheng/patientapi/getMemberInfo";
		JSONRequest jsonRequest = new JSONRequest(httpUrl, isNeedResponse, null);
		jsonRequest.addParameter("we_account_id", "100102200");
		jsonRequest.addParameter("member_id", memberid);
		sendJsonRequest(jsonRequest, jsonResponseCallback, context);
	}
	
	/**
	 * getorpost is sent as operation and type as type, while oid and pid pass through
	 * MethodUtil.checkParamToSet, whose result replaces jsonRequest. When paramMap is non-null and
	 * has at least one entry, it becomes the file map and the request is flagged for upload. A
	 * null or empty map leaves it a plain request.
	 */
	public void user_photo(String memberid,String type,String getorpost,String oid,String pid, Map<String, String> paramMap,
			IJSONResponseCallback jsonResponseCallback, Context context,
			boolean isNeedResponse){
		CLog.info("UserManager", "user_photo");
		String httpUrl = HttpApiBase.getBaseUrl() + "eyisheng/patientapi/editphoto";
		JSONRequest jsonRequest = new JSONRequest(httpUrl, isNeedResponse, null);
		jsonRequest.addParameter("we_account_id", "100102200");
		jsonRequest.addParameter("member_id", memberid);
		jsonRequest.addParameter("type", type);
		jsonRequest.addParameter("operation", getorpost);
		jsonRequest = MethodUtil.checkParamToSet(jsonRequest, new String[] {"oid","pid"}, new String[] {oid,pid});
		StringBuilder sb = new StringBuilder("we_account_id=100102200");
		sb.append("&member_id=").append(memberid);
		sb.append("&type=").append(type);
		sb.append("&operation=").append(getorpost);
		sb.append("&oid=").append(oid);
		sb.append("&pid=").append(pid);
		if(paramMap!=null&&paramMap.size()>0){
			jsonRequest.setFileMap(paramMap);
			jsonRequest.setIsUpload(true);
		}
		sendJsonRequest(jsonRequest, jsonResponseCallback, context);
	}
	
	/**
	 * Reads one page of the member's follow list, passing page through as the caller's String
	 * unchanged.
	 */
	public void getMyfollow(String memberid,String page,
			IJSONResponseCallback jsonResponseCallback, Context context,
			boolean isNeedResponse){
		CLog.info("UserManager", "getMyfollow");
		String httpUrl = HttpApiBase.getBaseUrl() + "eyisheng/patientapi/getattention";
		JSONRequest jsonRequest = new JSONRequest(httpUrl, isNeedResponse, null);
		jsonRequest.addParameter("we_account_id", "100102200");
		jsonRequest.addParameter("member_id", memberid);
		jsonRequest.addParameter("page", page);
		sendJsonRequest(jsonRequest, jsonResponseCallback, context);
	}
	
	/**
	 * sex is turned into text with String.valueOf, so 1 becomes "1" and 0 becomes "0". The seven
	 * names and seven values must stay aligned by index for checkParamToSet.
	 */
	public void updateMemberInfo(String memberid,String truename,int sex,String mobile,String idcard,
			String address,String we_wechat,String email,
			IJSONResponseCallback jsonResponseCallback, Context context,
			boolean isNeedResponse) {
		CLog.info("UserManager", "updateMemberInfo");
		String httpUrl = HttpApiBase.getBaseUrl() + "eyisheng/patientapi/updateMemberInfo";
		JSONRequest jsonRequest = new JSONRequest(httpUrl, isNeedResponse, null);
		jsonRequest.addParameter("we_account_id", "100102200");
		jsonRequest.addParameter("member_id", memberid);
		jsonRequest = MethodUtil.checkParamToSet(
				jsonRequest, new String[] {"truename",
						"sex", "mobile","idcard","address","we_wechat","email"},
				new String[] {truename, String.valueOf(sex),
						mobile,idcard,address,we_wechat,email });
		sendJsonRequest(jsonRequest, jsonResponseCallback, context);
	}

}
