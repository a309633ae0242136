/*
 * Shows a chat login failure on the UI thread by closing the loading indicator and toasting the
 * localized error text with the SDK's message appended.
 */
package com.cn.galrivio.ehealth.actFragment;

import android.widget.Toast;

import com.cn.galrivio.ehealth.R;
import com.yunmall.ymsdk.widget.YmProgressLoading;

final class ChatLoginErrorRunnable implements Runnable {

	/**
	 * Used only to reach the fragment's activity and resources.
	 */
	final ChatLoginCallback parentCallback;
	final String errorMessage;

	ChatLoginErrorRunnable(ChatLoginCallback parentCallback, String s) {
		this.parentCallback = parentCallback;
		this.errorMessage = s;
	}

	@Override
	public final void run() {
		YmProgressLoading.close();
		Toast.makeText(parentCallback.mainUserInfoFragment.getActivity(),
				parentCallback.mainUserInfoFragment.getResources().getString(R.string.login_chat_error) + errorMessage, Toast.LENGTH_SHORT).show();
	}
}
