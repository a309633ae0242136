/*
 * Logs the current user out of the chat SDK, reporting the result to HxLoginCallback.
 */
package com.cn.galrivio.ehealth.util.chat;

import com.easemob.chat.EMChatManager;

public class HXUtils {

	/**
	 * 环信退出登陆
	 */
	public static void logout(){
		EMChatManager.getInstance().logout(true,new HxLoginCallback());
	}
}
