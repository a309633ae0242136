/*
 * Back-button handler that finishes the AlbumActivity it holds, with no result set here.
 */
package com.cn.galrivio.ehealth.activity.picturemultiple;

import android.view.View;

/**
 * 返回的监听
 *
 */
final class FinishClickListener implements View.OnClickListener {

	final AlbumActivity activity;

	FinishClickListener(AlbumActivity albumActivity) {
		this.activity = albumActivity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
