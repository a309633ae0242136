/*
 * Creates a chat account on the server with the given name and password and reports the outcome to
 * the callback, if one is set. The callback runs on whatever thread runs this, which is why
 * RegisterCallback hops to the UI thread.
 */
package com.cn.galrivio.ehealth.actFragment;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.exceptions.EaseMobException;

/**
 * 注册环信账号
 */
final class RegisterAccountRunnable implements Runnable {
	
	final MainAllFragment fragment;
	final String username;
	final String password;
	final EMCallBack callback;

	RegisterAccountRunnable(MainAllFragment fragment, String username,
			String password, EMCallBack callback) {
		this.fragment = fragment;
		this.username = username;
		this.password = password;
		this.callback = callback;
	}

	@Override
	public final void run() {
		try {
			EMChatManager.getInstance().createAccountOnServer(username, password);
			// With a null callback, success and failure are both silent.
			if (callback != null) {
				callback.onSuccess();
			}
		} catch (EaseMobException e) {
			if (callback != null) {
				callback.onError(e.getErrorCode(), e.getMessage());
			}
		}
	}
}
