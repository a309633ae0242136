/*
 * Handles the result of the chat login started from the user info page. Both errors and success
 * hop to the UI thread through runnables: an error shows a toast, and success loads conversations
 * and then opens chat history.
 */
package com.cn.galrivio.ehealth.actFragment;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.yunmall.ymsdk.widget.YmProgressLoading;

final class ChatLoginCallback implements EMCallBack {

	final MainUserInfoFragment mainUserInfoFragment;

	ChatLoginCallback(MainUserInfoFragment mainUserInfoFragment) {
		this.mainUserInfoFragment = mainUserInfoFragment;
	}

	@Override
	public final void onError(int i, String s) {
		mainUserInfoFragment.getActivity().runOnUiThread(new ChatLoginErrorRunnable(this, s));
	}

	@Override
	public final void onProgress(int i, String s) {
		// Any progress report closes the loading indicator.
		YmProgressLoading.close();
	}

	@Override
	public final void onSuccess() {

		// If loading conversations throws, the method returns without opening chat history.
		try { //防止异常导致的闪退
			EMChatManager.getInstance().loadAllConversations();
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}

		mainUserInfoFragment.getActivity().runOnUiThread(new ChatHistoryRunnable(mainUserInfoFragment));
	}
}
