/*
 * Queued on the UI thread by KefuChatLoginCallback.onError after a failed chat login, it closes
 * the loading view and shows the failure as a short toast.
 */
package com.cn.galrivio.ehealth.actFragment;

import android.widget.Toast;

import com.cn.galrivio.ehealth.R;
import com.yunmall.ymsdk.widget.YmProgressLoading;

/**
 * 登陆失败显示提示语
 */
final class LoginErrorToastRunnable implements Runnable {
	
	final KefuChatLoginCallback callback;
	final String errorMessage;

	LoginErrorToastRunnable(KefuChatLoginCallback callback, String errorMessage) {
		this.callback = callback;
		this.errorMessage = errorMessage;
	}

	@Override
	public final void run() {
		// 回调结束，关闭加载
		YmProgressLoading.close();
		// The SDK's message is appended directly after the Login_failed string, with no separator.
		Toast.makeText(callback.fragment.getActivity(), 
				callback.fragment.getResources().getString(R.string.Login_failed) + errorMessage,
				Toast.LENGTH_SHORT).show();
	}
}
