/*
 * Runs the account settings screen and binds or unbinds WeChat and Weibo for the logged-in member.
 * Each onResume asks the server for both bind states, and ThirdStatusCallback fills weixinBindCode
 * and weiboBindCode. Sign-in, profile lookup and unbinding go through one social service, and the
 * listener classes share state through the package fields uid, thirdToken, bindType and
 * ssoHandler. bindThirdAccount reads uid and thirdToken, so the platform sign-in must have set
 * them first.
 */
package com.cn.galrivio.ehealth.activity.set;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.BaseActivity;
import com.cn.galrivio.ehealth.service.ThirdPartyLoadManager;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.InjectViewFunction;
import com.cn.galrivio.ehealth.util.MethodUtil;
import com.cn.galrivio.ehealth.util.SPUtil;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.yunmall.ymsdk.utility.thirdparty.sinawb.SinaWBUtility;

/**
 * 设置：绑定微信、微博，修改密码，清除缓存，退出登录
 */
public class SetActivity extends BaseActivity {

	EHealthApplication app;

	@InjectViewFunction(idValue = R.id.img_back)
	private ImageView backView;

	@InjectViewFunction(idValue = R.id.rl_bind_weixin)
	private RelativeLayout weixinLayout;

	@InjectViewFunction(idValue = R.id.rl_bind_weibo)
	private RelativeLayout weiboLayout;

	@InjectViewFunction(idValue = R.id.rl_modify_pwd)
	private RelativeLayout modifyPwdLayout;

	@InjectViewFunction(idValue = R.id.rl_clean_cache)
	private RelativeLayout cleanCacheLayout;

	@InjectViewFunction(idValue = R.id.txt_weixin_bind_status)
	TextView txt_weixin_bind_status;

	@InjectViewFunction(idValue = R.id.txt_weibo_bind_status)
	TextView txt_weibo_bind_status;

	@InjectViewFunction(idValue = R.id.btn_logout)
	private Button logoutBtn;

	/** 1: not bound, a tap binds; 0: bound (ThirdStatusCallback sets them) */
	int weixinBindCode;
	/**
	 * Both bind codes start at 0 and keep their last values while no status query runs.
	 */
	int weiboBindCode;

	/** the platform of the binding under way: 1 WeChat, 2 Weibo */
	int bindType;

	/** uid and token handed back by the platform's sign-in */
	String uid;
	String thirdToken;

	/** Weibo SSO handler, given back by WeiboAuthListener; it gets the sign-in result */
	SsoHandler ssoHandler;

	/**
	 * Static, so getSinaWBUtility returns the instance from the latest onCreate; it is null until
	 * one has run.
	 */
	private static SinaWBUtility sinaWBUtility;

	/**
	 * This single service keyed "com.umeng.login" serves deleteOauth, doOauthVerify and
	 * getPlatformInfo.
	 */
	private final UMSocialService socialService = UMServiceFactory.getUMSocialService("com.umeng.login");

	/** 微博登录工具 */
	static SinaWBUtility getSinaWBUtility() {
		return sinaWBUtility;
	}

	/** 解除平台授权 */
	static void unbindPlatform(SetActivity activity, SHARE_MEDIA platform) {
		activity.socialService.deleteOauth(activity, platform, new UnbindShareListener(activity, platform));
	}

	/** 微信授权 */
	static void authorizePlatform(SetActivity activity, SHARE_MEDIA platform) {
		activity.socialService.doOauthVerify(activity, platform, new ThirdPartyAuthListener(activity));
	}

	/** 授权后的用户资料 */
	static void loadPlatformInfo(SetActivity activity, SHARE_MEDIA platform) {
		activity.socialService.getPlatformInfo(activity, platform, new SocialDataListener(activity));
	}

	/**
	 * Binds the signed-in platform account (uid, thirdToken; type "1" WeChat, "2" Weibo) to the
	 * member's mobile; ThirdBindCallback closes the loading overlay and shows the new state.
	 */
	static void bindThirdAccount(SetActivity activity, String type) {
		// The member's phone is sent as the mobile to bind to; this assumes the application holds
		// a current member.
		String mobile = activity.app.getMember().phone;
		ThirdPartyLoadManager.thirdPartyLoad(activity, activity.uid, activity.thirdToken, type, mobile,
				new ThirdBindCallback(activity));
	}

	/** 查询微信、微博的绑定状态 */
	final void loadBindStatus() {
		// Skipped when not logged in, so the bind labels are left as they are.
		if (SPUtil.readLogin() == 1) {
			ThirdPartyLoadManager.thirdPartyLoadStatus(this, app.getMember().member_id, new ThirdStatusCallback(this));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set);

		app = EHealthApplication.getInstance();
		app.addActivity(this);
		MethodUtil.autoInjectAllField(this);

		// Set before any listener is attached, so taps reach a non-null utility through
		// getSinaWBUtility.
		sinaWBUtility = SinaWBUtility.getInstance(this);
		// 微信登录
		new UMWXHandler(this, "YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET").addToSocialSDK();

		// The four rows share one listener instance.
		View.OnClickListener itemClickListener = new SetItemClickListener(this);
		weixinLayout.setOnClickListener(itemClickListener);
		weiboLayout.setOnClickListener(itemClickListener);
		modifyPwdLayout.setOnClickListener(itemClickListener);
		cleanCacheLayout.setOnClickListener(itemClickListener);
		logoutBtn.setOnClickListener(new LogoutClickListener(this));
		backView.setOnClickListener(new SetHideKeyboardListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 微博 SSO 授权回调
		if (ssoHandler != null) {
			// ssoHandler stays null until WeiboAuthListener hands it over; after that, every
			// result, whatever its request code, is passed to it.
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Runs on each return to the screen, so the bind labels refresh after a bind or unbind.
		loadBindStatus();
	}
}
