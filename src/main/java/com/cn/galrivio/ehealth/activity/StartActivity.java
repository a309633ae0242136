/*
 * Login screen offering account/password login, WeChat and Weibo sign-in, guest browsing,
 * registration and password reset. Network replies arrive through callbacks, and the static
 * helpers move their results onto the UI thread. The JUMPTAG extra is kept in intentState so the
 * post-login step knows which screen to open. Register and reset are started for a result, and
 * their success closes this screen. The Weibo SSO handler gets every activity result first.
 */
package com.cn.galrivio.ehealth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.register.ForgetActivity;
import com.cn.galrivio.ehealth.activity.register.RegisterActivity;
import com.cn.galrivio.ehealth.service.AuthManager;
import com.cn.galrivio.ehealth.service.ThirdPartyLoadManager;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.view.dialog.ProgressDialog;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.yunmall.ymsdk.utility.thirdparty.sinawb.SinaWBUtility;

/**
 * 登录
 */
public class StartActivity extends BaseActivity {

	/**
	 * Register and reset are told apart by these request codes; only RESULT_OK for either closes
	 * this screen.
	 */
	private static final int REQUEST_REGISTER = 1;
	private static final int REQUEST_FORGET = 2;

	final Handler handler = new StartHandler(this);

	EditText inputNameEText;
	EditText inputPwdEText;
	View sureBtn;

	/** screen to open after login, see StartLoginRunnable */
	int intentState;

	/** uid and token of the third-party sign-in */
	String uid;
	String thirdToken;

	boolean isWeiXinInstalled;
	SinaWBUtility sinaWeiboUtility;
	SsoHandler ssoHandler;

	/**
	 * One shared social-service instance serves both the WeChat authorization and the later
	 * profile fetch.
	 */
	private final UMSocialService socialService = UMServiceFactory.getUMSocialService("com.umeng.login");

	/**
	 * Login succeeded: runs StartLoginRunnable on the UI thread.
	 */
	static void postLoginSuccess(StartActivity activity, Object data) {
		// runOnUiThread runs at once when already on the UI thread and otherwise posts the
		// runnable.
		activity.runOnUiThread(new StartLoginRunnable(activity, data));
	}

	/**
	 * Login refused: shows the server's message on the UI thread.
	 */
	static void postLoginFailure(StartActivity activity, Object message) {
		activity.runOnUiThread(new StartToastRunnable(activity, message));
	}

	/**
	 * Opens the main screen and closes this one.
	 */
	static void nextLoginAndFinish(StartActivity activity, String token) {
		activity.nextLogin(token);
		activity.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);
		EHealthApplication.getInstance().addActivity(this);

		// This is 0 when the extra is absent. The "my" page sends 7 for its account row and 3 for
		// the other rows.
		intentState = getIntent().getIntExtra("JUMPTAG", 0);

		inputNameEText = (EditText) findViewById(R.id.start_login_name);
		inputPwdEText = (EditText) findViewById(R.id.start_login_pwd);
		sureBtn = findViewById(R.id.start_login_btn);

		findViewById(R.id.start_close).setOnClickListener(new FinishClickListener(this));
		sureBtn.setOnClickListener(new LoginClickListener(this));
		inputPwdEText.setOnEditorActionListener(new LoginEditorActionListener(this));
		findViewById(R.id.start_register).setOnClickListener(new StartSecondClickListener(this));
		findViewById(R.id.start_browse).setOnClickListener(new StartClickListener(this));
		findViewById(R.id.start_forget).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Started for a result, so a successful reset finishes this screen in
				// onActivityResult.
				startActivityForResult(new Intent(StartActivity.this, ForgetActivity.class), REQUEST_FORGET);
			}
		});
		findViewById(R.id.start_weixin).setOnClickListener(new WeixinLoginClickListener(this));
		findViewById(R.id.start_weibo).setOnClickListener(new WeiboLoginClickListener(this));

		sinaWeiboUtility = new SinaWBUtility(this);
		// 微信登录
		new UMWXHandler(this, "YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET").addToSocialSDK();
		// Checked once here, so WeChat installed afterwards is not noticed until the screen is
		// recreated.
		isWeiXinInstalled = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID").isWXAppInstalled();
	}

	/**
	 * 账号密码登录; LoginJsonCallback hands the reply to the handler.
	 */
	void sendLoginRequest(String loginName, String loginPwd) {
		ProgressDialog.show(this, false, true);
		// The name and password travel with the callback, so they are still at hand when the reply
		// comes.
		new AuthManager().login(loginName, loginPwd, new LoginJsonCallback(this, loginName, loginPwd), this, false);
	}

	/** 先逛逛 */
	void nextMain() {
		startActivity(new Intent(this, MainActivity.class));
		// Finishing removes the login screen, so Back from the main screen does not return here.
		finish();
	}

	/** 注册 */
	void nextToRegister() {
		startActivityForResult(new Intent(this, RegisterActivity.class), REQUEST_REGISTER);
	}

	/** 登录完成, 进入主页 */
	void nextLogin(String rongYunToken) {
		Intent intent = new Intent(this, MainActivity.class);
		intent.putExtra("RONGYUNTOKEN", rongYunToken);
		// This does not finish the screen itself; nextLoginAndFinish adds that step.
		startActivity(intent);
	}

	/**
	 * Asks the server whether the third-party account is bound; LoginResponseCallback goes on.
	 */
	void getDataFromThird(String uid, String token, String type) {
		// uid, token and type are handed to the callback so the reply can be matched to this
		// sign-in.
		ThirdPartyLoadManager.thirdPartyLoadCheck(this, uid, token, type,
				new LoginResponseCallback(this, uid, token, type));
	}

	/** 微信授权 */
	void getDataFromWeiXin(SHARE_MEDIA platform) {
		socialService.doOauthVerify(this, platform, new ThirdLoginAuthListener(this));
	}

	/** 授权后的用户资料 */
	void getUserInfo(SHARE_MEDIA platform) {
		// This is the second step after authorization, fetching the profile for the same platform.
		socialService.getPlatformInfo(this, platform, new ThirdLoginDataListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 微博 SSO 授权回调
		if (ssoHandler != null) {
			// Weibo SSO authorization returns through this method, so the result is passed on
			// whenever a handler exists.
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
		// register and forget log in and open the main screen themselves
		if ((requestCode == REQUEST_REGISTER || requestCode == REQUEST_FORGET) && resultCode == RESULT_OK) {
			// A cancelled register or reset leaves the login screen open.
			finish();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with onResume so analytics can time each visit to this screen.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
