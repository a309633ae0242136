/*
 * Closes the album screen when clicked by finishing the AlbumActivity it holds; no result is set
 * here.
 */
package com.cn.galrivio.ehealth.activity.picturemultiple;

import android.view.View;

/**
 * 关闭按钮的监听
 *
 */
final class CloseClickListener implements View.OnClickListener {
	
	final AlbumActivity activity;

	CloseClickListener(AlbumActivity albumActivity) {
		this.activity = albumActivity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
