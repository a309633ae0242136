package com.cn.galrivio.ehealth.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of one InformationAdapter row (one page): the banner, its title, the date and the
 * container of the child rows. Kept in the row's tag.
 */
final class InformationViewHolder {
	RelativeLayout bannerContainer;
	ImageView bannerView;
	TextView bannerTitleView;
	TextView timeView;
	LinearLayout listContainer;
}
