package com.cn.galrivio.ehealth.actFragment;

import android.view.View;

import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.SPUtil;
import com.easemob.chat.EMChat;
import com.yunmall.ymsdk.widget.YmProgressLoading;

final class ServiceContactClickListener implements View.OnClickListener {
	
	final MainAllFragment fragment;
	
	ServiceContactClickListener(MainAllFragment aFragment){
		fragment = aFragment;
	}
	@Override
	public final void onClick(View v) {
		
			// Both branches show the same loading dialog. When the chat SDK is already logged in,
			// the work runs on a new thread. Otherwise a logged-in user gets a chat login and a
			// guest gets a tourist chat account registered.
			if (SPUtil.readLogin() == 1) {
				YmProgressLoading.show(fragment.getActivity(), "正在联系客服，请稍等...", true);
				if (EMChat.getInstance().isLoggedIn()) {// 是否已经登录过SDK
					Thread thread = new Thread(new LoadConversationsRunnable(this));
					thread.start();
				} else {

					MainAllFragment.loginChat(fragment, EHealthApplication.hanxinaccount, EHealthApplication.hanxinpsw);
				}
			}else{
				YmProgressLoading.show(fragment.getActivity(), "正在联系客服，请稍等...", true);
				if (EMChat.getInstance().isLoggedIn()) {// 是否已经登录过SDK
					Thread thread = new Thread(new LoadConversationsRunnable(this));
					thread.start();
				} else {
					MainAllFragment.registerTourist(fragment);
				}
			}
	}

}
