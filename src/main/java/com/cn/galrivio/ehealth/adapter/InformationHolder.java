/*
 * Plain holder of view references for one information list row; it has no behaviour of its own.
 */
package com.cn.galrivio.ehealth.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 资讯消息Holder
 * 
 */
final class InformationHolder {
	LinearLayout container;
	ImageView icon;
	TextView title;
	TextView subtitle;
	TextView time;
}
