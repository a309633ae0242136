package com.cn.galrivio.ehealth.adapter.chat;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Cached row views. Fields that a row's layout lacks stay null.
 */
public class ChatMessageAdapter$ViewHolder {
	ImageView imageView;
	ImageView avatar;
	TextView textView;
	TextView nameText;
	TextView timeText;
	ProgressBar progressBar;
	ImageView statusIcon;
	RelativeLayout bubbleLayout;
	TextView readReceipt;
	TextView deliveredText;
	// for VOICE
	ImageView unreadIcon;

}
