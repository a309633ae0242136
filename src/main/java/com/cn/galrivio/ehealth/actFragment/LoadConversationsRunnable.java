package com.cn.galrivio.ehealth.actFragment;

import com.easemob.chat.EMChatManager;

/**
 * Runs on a worker thread when the chat SDK is already logged in: loads the conversations, then
 * opens the customer-service chat on the UI thread, as KefuChatLoginCallback does after a login.
 */
final class LoadConversationsRunnable implements Runnable {

	final ServiceContactClickListener listener;

	LoadConversationsRunnable(ServiceContactClickListener listener) {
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
		MainAllFragment.postChatUiUpdate(listener.fragment);
	}
}
