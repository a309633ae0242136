/*
 * Receives the Weibo web-authorization callbacks started by WeiboLoginClickListener and writes
 * results into that listener's StartActivity. Cancel, error and fetchSsoHandler close the loader
 * and toast. onComplete with a handler stores that handler on the activity. saveAccessToken copies
 * the uid and token into the activity, runs the type "2" server login and saves both values under
 * the weibo keys, which the next click reads to skip authorization.
 */
package com.cn.galrivio.ehealth.activity;

import android.widget.Toast;

import com.cn.galrivio.ehealth.util.SPUtil;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.yunmall.ymsdk.utility.thirdparty.sinawb.YmSWBAuthListener;
import com.yunmall.ymsdk.widget.YmProgressLoading;

final class WeiboAuthListener implements YmSWBAuthListener {
		final WeiboLoginClickListener parent;

		WeiboAuthListener(WeiboLoginClickListener parent){
			this.parent = parent; 
		}
		
		@Override
		public final void fetchSsoHandler(SsoHandler ssoHandler) {
			YmProgressLoading.close();
			Toast.makeText(parent.activity, "你取消了微博登录2", Toast.LENGTH_SHORT).show();
		}

		@Override
		public final void onCancle() {
			YmProgressLoading.close();
			Toast.makeText(parent.activity, "你取消了微博登录", Toast.LENGTH_SHORT).show();
		}

		/**
		 * The no-argument completion does nothing; only the handler variant records state.
		 */
		@Override
		public final void onComplete() {
			
		}

		@Override
		public final void onComplete(SsoHandler handler) {
			parent.activity.ssoHandler = handler;
			Toast.makeText(parent.activity, "授权完成", Toast.LENGTH_SHORT).show();
		}

		@Override
		public final void onError(String error) {
			YmProgressLoading.close();
			Toast.makeText(parent.activity, "授权失败" + error.toString(), Toast.LENGTH_LONG).show();
		}

		@Override
		public final void saveAccessToken(Oauth2AccessToken accessToken) {
			new StringBuilder("token:").append(accessToken);

			parent.activity.uid = accessToken.getUid();
			parent.activity.thirdToken = accessToken.getToken();

			// 登录成功，保存uid和token
			parent.activity.getDataFromThird(parent.activity.uid, parent.activity.thirdToken, "2");
			// Saved after the server call starts, under the same keys WeiboLoginClickListener
			// reads.
			SPUtil.saveThirdInformation(parent.activity.uid, "weibo_uid");
			SPUtil.saveThirdInformation(parent.activity.thirdToken, "weibo_TOKEN");
		}
	}
