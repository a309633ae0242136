package com.cn.galrivio.ehealth.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of one HospitalAdapter row, kept in the row's tag.
 */
final class HospitalViewHolder {
	ImageView iconView;
	TextView titleView;
	TextView briefView;
	TextView levelView;
	LinearLayout container;
}
