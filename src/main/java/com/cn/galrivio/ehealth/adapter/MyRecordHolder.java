/*
 * Holds the view references for one order row; MyRecordAdapter fills it on inflate and gets it
 * back from the row's tag.
 */
package com.cn.galrivio.ehealth.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 我的挂号记录Holder
 * 
 */
final class MyRecordHolder {
	TextView orderTime;
	TextView truename;
	TextView hospital;
	TextView department;
	TextView amount;
	TextView status;
	TextView type;
	TextView orderNo;
	TextView orderId;
	ImageView divider;
}
