package com.cn.galrivio.ehealth.actFragment;

import com.easemob.chat.EMChatManager;

/**
 * Runs on a worker thread when the chat SDK is already logged in: loads the conversations, then
 * opens the chat history on the UI thread, as ChatLoginCallback does after a login.
 */
final class ChatLoginRunnable implements Runnable {

	final MainUserInfoClickListener listener;

	ChatLoginRunnable(MainUserInfoClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		try {
			EMChatManager.getInstance().loadAllConversations();
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		MainUserInfoFragment fragment = listener.mainUserInfoFragment;
		fragment.getActivity().runOnUiThread(new ChatHistoryRunnable(fragment));
	}
}
