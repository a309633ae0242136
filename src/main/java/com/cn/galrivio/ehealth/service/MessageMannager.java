/*
 * Static POST calls for the push-message inbox: listing a member's messages page by page, asking
 * whether unread messages exist, and marking one message read. Each builds a BaseRequestParams for
 * its path, turns off the JSON streamer, adds member_id plus any extra field and posts to
 * getBaseUrl(). Replies come back as MessageListResult, MessageUnread or a bare BaseResponse.
 */
package com.cn.galrivio.ehealth.service;

import android.content.Context;

import com.cn.galrivio.ehealth.bean.message.MessageListResult;
import com.cn.galrivio.ehealth.bean.message.MessageUnread;
import com.cn.galrivio.ehealth.request.BaseRequestParams;
import com.cn.galrivio.ehealth.request.BaseResponse;
import com.cn.galrivio.ehealth.request.HttpApiBase;
import com.yunmall.ymsdk.net.callback.ResponseCallbackImpl;

public class MessageMannager extends HttpApiBase {
	
	
	public static void getMessageList(Context context,String userId,int page,ResponseCallbackImpl<MessageListResult> responseCallback) {
		final BaseRequestParams baseRequestParams = new BaseRequestParams("eyisheng/pushmessage/getpushmessagelist");
		baseRequestParams.setUseJsonStreamer(false);
		
		baseRequestParams.put("member_id",userId);
		// page goes out as an int here, unlike the String pages used by the JSONClient-based
		// managers.
		baseRequestParams.put("page",page);
		
	    HttpApiBase.post(context, getBaseUrl(), baseRequestParams, responseCallback);
	}
	
	public static void isReadShow(Context context,String userId,ResponseCallbackImpl<MessageUnread> responseCallback) {
		final BaseRequestParams baseRequestParams = new BaseRequestParams("eyisheng/pushmessage/checksymbol");
		baseRequestParams.setUseJsonStreamer(false);
		
		baseRequestParams.put("member_id",userId);

		
	    HttpApiBase.post(context, getBaseUrl(), baseRequestParams, responseCallback);
	}
	
	public static void judgeMessageIsread(Context context,String userId,String id,ResponseCallbackImpl<BaseResponse> responseCallback) {
		final BaseRequestParams baseRequestParams = new BaseRequestParams("eyisheng/pushmessage/isread");
		baseRequestParams.setUseJsonStreamer(false);
		
		baseRequestParams.put("member_id",userId);
		// id selects the single message to mark for this member_id.
		baseRequestParams.put("id",id);

        HttpApiBase.post(context, getBaseUrl(), baseRequestParams, responseCallback);
	}
}
