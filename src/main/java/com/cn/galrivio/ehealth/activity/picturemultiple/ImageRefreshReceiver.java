/*
 * Redraws the album grid whenever a broadcast reaches it, by telling the activity's adapter that
 * its data changed; the intent contents are ignored.
 */
package com.cn.galrivio.ehealth.activity.picturemultiple;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ImageRefreshReceiver extends BroadcastReceiver {
	final AlbumActivity activity;

	ImageRefreshReceiver(AlbumActivity albumActivity)
	{
		super();
		this.activity = albumActivity;
	}

	@Override
	public final void onReceive(Context context, Intent intent)
	{
		activity.adapter.notifyDataSetChanged();
	}
}
