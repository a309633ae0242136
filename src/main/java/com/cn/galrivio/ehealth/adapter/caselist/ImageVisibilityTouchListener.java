/*
 * Touch listener that makes the held image view visible on every touch event of the view it is
 * attached to.
 */
package com.cn.galrivio.ehealth.adapter.caselist;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * 触摸时显示图片
 *
 */
final class ImageVisibilityTouchListener implements View.OnTouchListener {
	final DiagnoseAdapter adapter;
	final ImageView imageView;

	ImageVisibilityTouchListener(DiagnoseAdapter diagnoseAdapter,
			ImageView imageView) {
		this.adapter = diagnoseAdapter;
		this.imageView = imageView;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// 显示该图片
		imageView.setVisibility(View.VISIBLE);
		// Returning false leaves the event unconsumed, so the view's own touch handling still
		// runs.
		return false;
	}
}
