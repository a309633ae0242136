package com.cn.galrivio.ehealth.actFragment;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.yunmall.ymsdk.widget.YmProgressLoading;

/**
 * 接收EMCallBack处理返回值
 */
final class KefuChatLoginCallback implements EMCallBack {
	
	/**
	 * Both results touch the fragment's activity, so the fragment must still be attached when the
	 * SDK calls back.
	 */
	final MainAllFragment fragment;

	KefuChatLoginCallback(MainAllFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * 登陆失败
	 */
	@Override
	public final void onError(int errorCode, String message) {
		// The toast and the loading view are touched inside the runnable, so it is posted to the
		// UI thread.
		fragment.getActivity().runOnUiThread(
				new LoginErrorToastRunnable(
						this, message));
	}

	/**
	 * 登陆过程
	 */
	@Override
	public final void onProgress(int position, String message) {
		// 关闭加载
		YmProgressLoading.close();
	}

	/**
	 * 登陆成功
	 */
	@Override
	public final void onSuccess() {
		// If loading conversations throws, the error is only printed and postChatUiUpdate is not
		// called.
		try {
			EMChatManager.getInstance().loadAllConversations();
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		// 开启聊天界面
		MainAllFragment.postChatUiUpdate(fragment);
	}
}
