/*
 * Passes the outcome of a chat account registration to the UI thread: success queues
 * RegisterSuccessRunnable with the stored username, failure queues RegisterErrorRunnable with the
 * error code, and progress is ignored.
 */
package com.cn.galrivio.ehealth.actFragment;

import com.easemob.EMCallBack;

/**
 * 接收环信EMCallBack接口返回
 */
final class RegisterCallback implements EMCallBack {
	
	final MainAllFragment fragment;
	final String username;

	RegisterCallback(MainAllFragment fragment, String username) {
		this.fragment = fragment;
		this.username = username;
	}

	@Override
	public final void onSuccess() {
		fragment.getActivity().runOnUiThread(
				new RegisterSuccessRunnable(
						this));
	}

	@Override
	public final void onProgress(int position, String temp) {
	}

	/**
	 * 注册环信失败
	 */
	@Override
	public final void onError(int errorCode, String message) {
		fragment.getActivity().runOnUiThread(
				new RegisterErrorRunnable(
						this, errorCode));
	}

}
