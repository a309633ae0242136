/*
 * Plain holder of one row's text, image and layout views in package-private fields, with no
 * behavior.
 */
package com.cn.galrivio.ehealth.adapter.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class ChatRowHolder {
	TextView detailText;
	View divider;
	TextView extraText;
	RelativeLayout container;
	TextView subtitleText;
	ImageView thumbnail;
	TextView titleText;

}
