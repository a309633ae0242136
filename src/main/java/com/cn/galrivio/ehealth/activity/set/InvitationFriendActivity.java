/*
 * Lets the user share an invitation code through WeChat chat, WeChat Moments or SMS. On each
 * resume it asks CreationManager for the code when logged in, and otherwise calls shareInviteCode
 * at once. shareInviteCode copies the code from the text view into inviteCodeValue and registers
 * two WeChat handlers with the social SDK. share and the SMS branch then put inviteCodeValue into
 * the message text.
 */
package com.cn.galrivio.ehealth.activity.set;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.service.CreationManager;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.InjectViewFunction;
import com.cn.galrivio.ehealth.util.MethodUtil;
import com.cn.galrivio.ehealth.util.SPUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.yunmall.ymsdk.widget.YmProgressLoading;

/**
 * 邀请好友
 */
public class InvitationFriendActivity extends Activity implements View.OnClickListener{
	//分享
	private UMSocialService socialService = UMServiceFactory.getUMSocialService("com.umeng.share");
	//标题
	@InjectViewFunction(idValue = R.id.title_tv)
	private TextView titleView;
	//返回
	@InjectViewFunction(idValue = R.id.right_back_img)
	private ImageView backView;
	//朋友圈
	@InjectViewFunction(idValue = R.id.sharedPYQ_lin)
	private LinearLayout mSharedPYQ;

	//微信分享
	@InjectViewFunction(idValue = R.id.sharedWX_lin)
	private LinearLayout mSharedWX;

	//短信分享
	@InjectViewFunction(idValue = R.id.shareDX_lin)
	private LinearLayout mShareDX;

	//邀请码
	@InjectViewFunction(idValue = R.id.activity_myinvitation_code_tv)
	TextView inviteCode;
	
	/**
	 * Written only by shareInviteCode. Before that it is null, and string concatenation would put
	 * "null" into the share text.
	 */
	String inviteCodeValue;

	final void shareInviteCode() {
		inviteCodeValue = inviteCode.getText().toString().trim();
		// 微信
		UMWXHandler wxHandler = new UMWXHandler(this, "YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");
		wxHandler.setTitle("绿色导医，一对一导医陪护服务");
		wxHandler.setTargetUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.cn.galrivio.ehealth");
		wxHandler.addToSocialSDK();
		//朋友圈
		UMWXHandler wxCircleHandler = new UMWXHandler(this, "YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");
		wxCircleHandler.setTitle("填我邀请码" + inviteCodeValue + "，绿色导医，一对一导医陪护服务！");
		wxCircleHandler.setTargetUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.cn.galrivio.ehealth");
		wxCircleHandler.setToCircle(true);
		wxCircleHandler.addToSocialSDK();
	}
	
	private void share(SHARE_MEDIA platform){
		// Both WeChat targets get the same text and logo image. The outcome goes to
		// InvitationShareListener.
		socialService.setShareContent("注册下载益医生，填我邀请码:" + inviteCodeValue + "，优惠等你拿！");
		socialService.setShareMedia(new UMImage(this, R.drawable.logo));
		socialService.postShare(this, platform, new InvitationShareListener(this));
	}

	@Override
	public void onClick(View v) {
		// onResume registers this activity as the listener for all three share rows, so the view
		// id picks the channel.
		switch (v.getId()) {
		case R.id.sharedWX_lin:
			share(SHARE_MEDIA.WEIXIN);
			break;
		case R.id.sharedPYQ_lin:
			share(SHARE_MEDIA.WEIXIN_CIRCLE);
			break;
		case R.id.shareDX_lin://短信
			// SMS is opened with ACTION_VIEW and the mms-sms type. The body in the sms_body extra
			// also carries the download link.
			Intent shareIntent = new Intent(Intent.ACTION_VIEW);
			shareIntent.setType("vnd.android-dir/mms-sms");
			shareIntent.putExtra("sms_body", "注册下载益医生，填我邀请码:" + inviteCodeValue + "，优惠等你拿！http://a.app.qq.com/o/simple.jsp?pkgname=com.cn.galrivio.ehealth");
			startActivity(shareIntent);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invite_friend);
		// Fields are injected here, but the title, listeners and code request are set in onResume.
		MethodUtil.autoInjectAllField(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so the code is requested again and the listeners are set again
		// each time.
		titleView.setText(this.getResources().getString(R.string.activity_invite_friend_title));
		backView.setOnClickListener(new InvitationFriendBackClickListener(this));
		
		//请求获取邀请码
		if(SPUtil.readLogin() == 1){
			// Logged-in users get the code from the server behind a loading indicator. Others go
			// straight to shareInviteCode with whatever the text view already holds.
			String member_id = EHealthApplication.getInstance().getMember().member_id;
			YmProgressLoading.show(this, "正在获取邀请码...");
			CreationManager.getInviteCode(InvitationFriendActivity.this, member_id, 1, new InvitationCodeResponseCallback(this));
		}else{
			shareInviteCode();
		}
		
		//分享事件监听注册
		mSharedWX.setOnClickListener(this);
		mSharedPYQ.setOnClickListener(this);
		mShareDX.setOnClickListener(this);
	}
}
