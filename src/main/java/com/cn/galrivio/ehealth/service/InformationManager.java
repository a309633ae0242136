/*
 * Requests one page of news items through the JSONClient stack rather than HttpApiBase. The URL is
 * built by hand from getBaseUrl() plus the path, the page is added as a parameter, and the raw
 * reply goes to the given IJSONResponseCallback.
 */
package com.cn.galrivio.ehealth.service;

import android.content.Context;

import com.cn.galrivio.ehealth.net.IJSONResponseCallback;
import com.cn.galrivio.ehealth.net.JSONClient;
import com.cn.galrivio.ehealth.net.JSONRequest;
import com.cn.galrivio.ehealth.request.HttpApiBase;
import com.cn.galrivio.ehealth.util.CLog;

public class InformationManager {

	public void getInformationList(String page,
			IJSONResponseCallback jsonResponseCallback, Context context,
			boolean isNeedResponse) {
		CLog.info("InformationManager", "getInformationList");
		String httpUrl = HttpApiBase.getBaseUrl()
				+ "/eyisheng/againdiagnosisapi/weixinnews";
		JSONRequest jsonRequest = new JSONRequest(httpUrl, isNeedResponse, null);
		jsonRequest.addParameter("page", page);
		jsonRequest.setIsSecert(false);

		// An InterruptedException from sendRequest is printed and swallowed, so the caller never
		// sees it.
		try {
			JSONClient.getInstance().sendRequest(jsonRequest,
					jsonResponseCallback, context);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

}
