/*
 * Starts the WEIXIN login for StartActivity when the activity's isWeiXinInstalled flag is set, and
 * otherwise toasts that the client is missing. It marks thirdTag as 1. If a saved uid or token
 * exists, it sends them to getDataFromThird with type "1"; with neither saved, it begins platform
 * authorization through getDataFromWeiXin.
 */
package com.cn.galrivio.ehealth.activity;

import android.view.View;
import android.widget.Toast;

import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.SPUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yunmall.ymsdk.widget.YmProgressLoading;

/**
 * 
 * 第三方登陆监听之 微信登陆
 *
 */
final class WeixinLoginClickListener implements View.OnClickListener {
	final StartActivity activity;
	WeixinLoginClickListener(StartActivity activity){
		this.activity=activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.isWeiXinInstalled) {

			YmProgressLoading.show(activity, "请稍等，正在登陆...");
			EHealthApplication.thirdTag = 1 ; //微信 
			// 如果之前没有进行登录，则需要进行登录，不然的话，直接就进行
			activity.uid = SPUtil.readThirdInformation("weixin_uid");
			activity.thirdToken = SPUtil.readThirdInformation("weixin_TOKEN");
			// Both keys must be empty to authorize again; a single saved value is reused as it is.
			if (activity.uid.equals("") && activity.thirdToken.equals("")) {
				activity.getDataFromWeiXin(SHARE_MEDIA.WEIXIN);
			} else {
				activity.getDataFromThird(activity.uid, activity.thirdToken, "1");
			}

		} else {
			Toast.makeText(activity, "你还没有安装微信", Toast.LENGTH_SHORT).show();
		}
	}
}
