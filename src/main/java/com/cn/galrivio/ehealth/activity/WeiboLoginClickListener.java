/*
 * Starts a Weibo login for StartActivity. It shows a loader, marks the third-party type as 2 and
 * reuses any saved uid and token by going straight to getDataFromThird. Only when both values are
 * empty does it run web authorization with WeiboAuthListener.
 */
package com.cn.galrivio.ehealth.activity;

import android.view.View;

import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.SPUtil;
import com.yunmall.ymsdk.widget.YmProgressLoading;

final class WeiboLoginClickListener implements View.OnClickListener {
	final StartActivity activity;
	WeiboLoginClickListener(StartActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		YmProgressLoading.show(activity, "请稍等，正在登陆...");
		EHealthApplication.thirdTag = 2 ; //微博
		// 如果之前没有进行登录，则需要进行登录，不然的话，直接就进行
		activity.uid = SPUtil.readThirdInformation("weibo_uid");
		activity.thirdToken = SPUtil.readThirdInformation("weibo_TOKEN");
		// If just one of the two values is saved, the stored pair is still sent.
		// readThirdInformation must not return null here.
		if (activity.uid.equals("") && activity.thirdToken.equals("")) {
			activity.sinaWeiboUtility.loginWithWebAuth(activity, "YOUR_SINA_APP_KEY",
					"http://www.callback.example",
					"email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write",
					new WeiboAuthListener(this));
		} else {
			activity.getDataFromThird(activity.uid, activity.thirdToken, "2");
		}
	}
}
