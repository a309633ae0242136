/*
 * Plain holder of view references for one hospital list row; it has no behaviour of its own.
 */
package com.cn.galrivio.ehealth.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 医院列表Holder
 * 
 */
final class HospitalHolder {
	RelativeLayout container;
	ImageView icon;
	TextView title;
	TextView subtitle;
	LinearLayout footer;
}
