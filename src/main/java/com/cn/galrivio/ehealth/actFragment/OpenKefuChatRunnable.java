/*
 * Closes the loading view unless the host activity is finishing, then opens ChatActivity with
 * HXOPPOSITE set to kefutest.
 */
package com.cn.galrivio.ehealth.actFragment;

import android.content.Intent;

import com.cn.galrivio.ehealth.activity.chat.ChatActivity;
import com.yunmall.ymsdk.widget.YmProgressLoading;

/**
 * 登陆成功开启聊天界面
 */
final class OpenKefuChatRunnable implements Runnable {
	
	final MainAllFragment fragment;

	OpenKefuChatRunnable(MainAllFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		if (!fragment.getActivity().isFinishing()) {
			// 回调结束，关闭加载
			YmProgressLoading.close();
		}
		// The chat screen is started even when the activity is finishing; only closing the loading
		// view is skipped.
		Intent callIntent = new Intent(fragment.getActivity(), ChatActivity.class);
		callIntent.putExtra("HXOPPOSITE", "kefutest");
		fragment.startActivity(callIntent);
	}
}
