/*
 * A popup share panel for one Information item. The constructor registers two WeChat handlers, one
 * for a friend chat and one for moments, each titled and linked from the item. It then inflates
 * the share layout and routes four controls to onClick. The two WeChat buttons post through
 * shareTo with the item's title and optional image. The SMS button opens the messaging app with
 * the title and link, and the exit area dismisses the popup.
 */
package com.cn.galrivio.ehealth.actFragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.bean.Information;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.weixin.controller.UMWXHandler;

public class ShareFragment extends PopupWindow implements View.OnClickListener {
	private UMSocialService umSocialService = UMServiceFactory.getUMSocialService("com.umeng.share");
	private Information information;

	public ShareFragment(Activity context, Information information) {
		super(context);
		this.information = information;
		// 设置微信好友和朋友圈
		UMWXHandler wxHandler = new UMWXHandler(context, "YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");
		wxHandler.setTitle(this.information.title);
		wxHandler.setTargetUrl(this.information.content_url);
		wxHandler.addToSocialSDK();
		UMWXHandler wxCircleHandler = new UMWXHandler(context, "YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");
		wxCircleHandler.setTitle(this.information.title);
		wxCircleHandler.setTargetUrl(this.information.content_url);
		// setToCircle(true) makes this second handler target moments, not a chat.
		wxCircleHandler.setToCircle(true);
		wxCircleHandler.addToSocialSDK();
		
		View v = LayoutInflater.from(context).inflate(R.layout.share, null);
		v.findViewById(R.id.share_wx_friend_btn).setOnClickListener(this);
		v.findViewById(R.id.share_wx_friend_circle_btn).setOnClickListener(this);
		v.findViewById(R.id.share_wx_msg).setOnClickListener(this);
		v.findViewById(R.id.share_exit_layout).setOnClickListener(this);
		this.setContentView(v);
		this.setWidth(LayoutParams.MATCH_PARENT);
		this.setHeight(LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);
		// With a background drawable set and focus enabled, the popup can close on a touch outside
		// it.
		this.setBackgroundDrawable(new BitmapDrawable());
		this.setTouchable(true);
	}

	private void shareTo(SHARE_MEDIA media) {
		Context context = this.getContentView().getContext();
		String url = information.img_url;
		umSocialService.setShareContent(information.title);
		// The image is attached only for a non-empty img_url. Otherwise only the title text is set
		// as content.
		if(url != null && url.length() > 0){
			umSocialService.setShareMedia(new UMImage(context, url));
		}
		// ShareListener gets this popup to handle the share outcome.
		umSocialService.postShare(context, media, new ShareListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.share_wx_friend_btn:
			shareTo(SHARE_MEDIA.WEIXIN);
			break;
		case R.id.share_wx_friend_circle_btn:
			shareTo(SHARE_MEDIA.WEIXIN_CIRCLE);
			break;
		case R.id.share_wx_msg:
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setType("vnd.android-dir/mms-sms");
			// Title and link are joined by one space; e.g. title A and content_url B give "A B".
			intent.putExtra("sms_body", information.title + " " + information.content_url);
			this.getContentView().getContext().startActivity(intent);
			break;
		case R.id.share_exit_layout:
			this.dismiss();
			break;
		}
	}

}
