/*
 * Shows or hides the red dot on MainAllFragment from an unread message response: issymbol 0 hides
 * it and any other value shows it. Codes other than 1, and failed requests, leave the dot
 * unchanged.
 */
package com.cn.galrivio.ehealth.actFragment;

import android.view.View;

import com.cn.galrivio.ehealth.bean.message.MessageUnread;
import com.yunmall.ymsdk.net.callback.ResponseCallbackImpl;

final class MessageUnreadCallback extends ResponseCallbackImpl<MessageUnread> {

	final MainAllFragment mainAllFragment;

	MessageUnreadCallback(MainAllFragment mainAllFragment) {
		this.mainAllFragment = mainAllFragment;
	}

	@Override
	public final void onSuccess(MessageUnread object) {
		MessageUnread messageUnread = object;
		if (messageUnread.getCode() == 1) {
			if (messageUnread.getIssymbol() == 0) { // 无未读消息
				mainAllFragment.loginHint.setVisibility(View.GONE);
			} else {
				// 红色圆点加上
				mainAllFragment.loginHint.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public final void onFailed(Throwable error, int statusCode) {
	}
}
