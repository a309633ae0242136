/*
 * Tap handler that PhotoPagerAdapter gives to each ImageDetailFragment; a tap on any photo closes
 * the adapter's PhotosActivity.
 */
package com.cn.galrivio.ehealth.activity;

import com.cn.galrivio.ehealth.actFragment.ImageDetailFragment.SimpleClicklistener;

final class PhotoDetailClickListener implements SimpleClicklistener {

	final PhotoPagerAdapter adapter;

	PhotoDetailClickListener(PhotoPagerAdapter photopageradapter) {
		super();
		adapter = photopageradapter;
	}

	public final void onClick() {
		adapter.activity.finish();
	}
}
