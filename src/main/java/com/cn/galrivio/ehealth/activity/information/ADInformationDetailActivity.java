/*
 * Shows an advert or a message in one detail screen: onCreate reads an AdvertInfo and a
 * MessageBean from the intent extras and fills the title, author, date, cover image and HTML body
 * from whichever is present. The back icon finishes the screen, and the share icon is hidden and
 * given a listener that does nothing. onPause and onResume report the page to the analytics agent.
 */
package com.cn.galrivio.ehealth.activity.information;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.BaseActivity;
import com.cn.galrivio.ehealth.bean.AdvertInfo;
import com.cn.galrivio.ehealth.bean.message.MessageBean;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.InjectViewFunction;
import com.cn.galrivio.ehealth.util.MethodUtil;
import com.cn.galrivio.ehealth.util.PictureUtil;
import com.cn.galrivio.ehealth.util.Tools;
import com.umeng.analytics.MobclickAgent;

public class ADInformationDetailActivity extends BaseActivity {

	private EHealthApplication app;
	@InjectViewFunction(idValue = R.id.back_txt) private ImageView backView;
	@InjectViewFunction(idValue = R.id.ll_title) private TextView titleView;
	@InjectViewFunction(idValue = R.id.item_load_more) private ImageView rightView;
	@InjectViewFunction(idValue = R.id.ll_patient_info) private LinearLayout ll_parent;
	@InjectViewFunction(idValue = R.id.tv_ad_title) private TextView titleTxtView;
	@InjectViewFunction(idValue = R.id.tv_ad_author) private TextView authorTxtView;
	@InjectViewFunction(idValue = R.id.tv_ad_time) private TextView dateTxtView;
	@InjectViewFunction(idValue = R.id.iv_ad_top) private ImageView topImg;
	@InjectViewFunction(idValue = R.id.tv_content) private TextView adContent;
	private AdvertInfo advertInfo;
	private MessageBean messageBean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ad_information_detail);
		app = EHealthApplication.getInstance();
		app.addActivity(this);
		Intent intent = this.getIntent();
		// Either extra may be absent; each is checked for null before use below.
		advertInfo = (AdvertInfo) intent.getSerializableExtra("AdvertInfo");
		messageBean = (MessageBean) intent.getSerializableExtra("MESSAGEBEAN");
		// The annotated view fields are assigned nowhere else in this class, so this must run
		// before any of them is touched.
		MethodUtil.autoInjectAllField(this);
		// Hidden, so the share icon and its listener are never reached by a tap.
		rightView.setVisibility(View.GONE);
		rightView.setImageResource(R.drawable.btn_share);
		titleView.setText("资讯详情");
		backView.setOnClickListener(new ADInformationBackListener(this));
		rightView.setOnClickListener(new ADInformationNoopListener(this));
		if (advertInfo != null) {
			titleTxtView.setText(advertInfo.getTitle());
			authorTxtView.setText(advertInfo.getAuthor());
			dateTxtView.setText(Tools.timeLongToString(advertInfo.getCreate_time()));
			// The cover address is PictureUtil.UrlHead plus the advert's cover path; Glide caches
			// it on disk and shows default_head meanwhile.
			Glide.with(ADInformationDetailActivity.this).load(PictureUtil.UrlHead + advertInfo.getCover()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.default_head).into(topImg);
			// The body is HTML and is rendered as styled text, not loaded in a web view.
			adContent.setText(Html.fromHtml(advertInfo.getContent()));
		}
		// Runs after the advert block, so if both extras are present the message's title, date and
		// content replace the advert's, and the author and cover are hidden.
		if (messageBean != null) {
			titleTxtView.setText(messageBean.getTitle());
			authorTxtView.setVisibility(View.GONE);
			dateTxtView.setText(Tools.timeLongToString(messageBean.getCreate_time()));
			topImg.setVisibility(View.GONE);
			adContent.setText(Html.fromHtml(messageBean.getContent()));
		}
	}

	/**
	 * 友盟统计-1
	 */
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/**
	 * 友盟统计-2
	 */
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
