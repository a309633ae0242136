/*
 * Receives the social SDK's authorization result for StartActivity. Every callback except onStart
 * closes the progress loader, and error and cancel only show a toast. On completion, the returned
 * uid and access token are written into the activity's fields, sent to getDataFromThird with type
 * "1" and saved under the weixin keys. When a uid exists they are also used to fetch the
 * platform's user info.
 */
package com.cn.galrivio.ehealth.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.cn.galrivio.ehealth.util.SPUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.exception.SocializeException;
import com.yunmall.ymsdk.widget.YmProgressLoading;

/**
 * 微信登陆回调
 * @see com.cn.galrivio.ehealth.activity.StartActivity
 *
 */
final class ThirdLoginAuthListener implements UMAuthListener {
		final StartActivity activity;
		ThirdLoginAuthListener(StartActivity activity){
			this.activity = activity;
		}
		
		@Override
		public final void onStart(SHARE_MEDIA platform) {}
		
		@Override
		public final void onError(SocializeException e, SHARE_MEDIA platform) {
			YmProgressLoading.close();
			Toast.makeText(activity, "授权失败", Toast.LENGTH_SHORT).show();
		}
		
		@Override
		public final void onComplete(Bundle value, SHARE_MEDIA platform) {
			YmProgressLoading.close();
			activity.uid = value.getString("uid");
			activity.thirdToken = value.getString("access_token");
			
			// The server lookup runs before the uid is checked, so an empty uid still reaches
			// getDataFromThird and is still saved.
			activity.getDataFromThird(activity.uid, activity.thirdToken, "1");
			
			//保存Uid和token
			SPUtil.saveThirdInformation(activity.uid, "weixin_uid");
			SPUtil.saveThirdInformation(activity.thirdToken, "weixin_TOKEN");
				
			if (!TextUtils.isEmpty(activity.uid)) {
				activity.getUserInfo(platform);
			} else {
				Toast.makeText(activity, "授权失败...", Toast.LENGTH_LONG).show();
			}
			
		}
		
		@Override
		public final void onCancel(SHARE_MEDIA platform) {
			YmProgressLoading.close();
			Toast.makeText(activity, "授权取消", Toast.LENGTH_SHORT).show();
		}
	}
