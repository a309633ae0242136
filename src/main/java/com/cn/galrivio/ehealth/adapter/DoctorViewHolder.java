package com.cn.galrivio.ehealth.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of one DoctorAdapter row, kept in the row's tag.
 */
final class DoctorViewHolder {
	ImageView iconView;
	TextView nameView;
	TextView titleView;
	TextView skilledView;
	TextView hospitalView;
	RelativeLayout container;
	ImageView attentionView;
}
