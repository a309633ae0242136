/*
 * Builds banner views by inflating R.layout.view_banner and starting a Glide load of the URL into
 * it; the layout's root must be an ImageView, or the cast fails.
 */
package com.cn.galrivio.ehealth.view.pager;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cn.galrivio.ehealth.R;

public class ViewFactory {

	/**
	 * 获取ImageView视图的同时加载显示url
	 */
	public static ImageView getImageView(Context context, String imageUrl) {
		ImageView imageView = (ImageView) LayoutInflater.from(context).inflate(
				R.layout.view_banner, null);
		Glide.with(context).load(imageUrl).into(imageView);
		return imageView;
	}

}
