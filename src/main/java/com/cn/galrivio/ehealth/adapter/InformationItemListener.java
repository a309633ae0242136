/*
 * Starts InformationDetailActivity for the tapped item, passing the Information bean as the
 * "INFORMATION" extra. It behaves exactly like InformationLinkListener, so a change to the key or
 * the target has to be made in both.
 */
package com.cn.galrivio.ehealth.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.cn.galrivio.ehealth.activity.information.InformationDetailActivity;
import com.cn.galrivio.ehealth.bean.Information;

/**
 * 资讯item点击事件
 * 
 */
final class InformationItemListener implements OnClickListener {
	final InformationAdapter adapter;
	final Information information;
	
	InformationItemListener(InformationAdapter adapter, Information information) {
		this.adapter = adapter;
		this.information = information;
	}
	
	@Override
	public final void onClick(View view) {
		// 跳转到资讯详情
		Intent intent = new Intent(adapter.context, InformationDetailActivity.class);
		intent.putExtra("INFORMATION", information);
		adapter.context.startActivity(intent);
	}

}
