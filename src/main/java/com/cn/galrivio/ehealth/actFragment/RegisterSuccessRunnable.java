package com.cn.galrivio.ehealth.actFragment;

/**
 * 注册环信成功，登录环信
 */
final class RegisterSuccessRunnable implements Runnable {
	
	final RegisterCallback callback;

	RegisterSuccessRunnable(RegisterCallback callback) {
		this.callback = callback;
	}

	/**
	 * Runs on the UI thread after registration succeeds and passes the registered username to
	 * loginChat.
	 */
	@Override
	public final void run() {
		/**
		 * 注册成功，登陆环信，并开启聊天界面
		 */
		MainAllFragment.loginChat(callback.fragment,
				callback.username,
				"TOURIST_PASSWORD_PLACEHOLDER");
	}
}
