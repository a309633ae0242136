/*
 * Holds the view references for one followed-doctor row; MyFollowAdapter fills it on inflate and
 * gets it back from the row's tag.
 */
package com.cn.galrivio.ehealth.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 我的医生Holder
 * 
 */
final class MyFollowHolder {
	RelativeLayout container;
	ImageView avatar;
	TextView name;
	TextView jobTitle;
	TextView hospital;
	TextView department;
	TextView skilled;
	ImageView callButton;
}
