/*
 * Supplies one ImageDetailFragment per URL to the image pager. Each fragment is built on demand
 * with its URL, the layout size from MethodUtil and the status bar height. It also gets a click
 * listener that closes the owning activity.
 */
package com.cn.galrivio.ehealth.activity.lookimageview;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.cn.galrivio.ehealth.actFragment.ImageDetailFragment;
import com.cn.galrivio.ehealth.util.MethodUtil;

import java.util.List;

final class ImagePagerAdapter extends FragmentStatePagerAdapter {
	final ImagePagerActivity activity;
	public List<String> urls;

	public ImagePagerAdapter(ImagePagerActivity activity, FragmentManager fm, List<String> fileList) {
		super(fm);
		this.activity = activity;
		this.urls = fileList;
	}

	@Override
	public final int getCount() {
		// A null URL list yields an empty pager instead of failing.
		return urls == null ? 0 : urls.size();
	}

	@Override
	public final Fragment getItem(int position) {
		String imgPath = this.urls.get(position);
		Rect frame = new Rect();
		activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
		// The top of the window's visible display frame is the height taken by the status bar.
		int statusBarHeight = frame.top;
		int height = MethodUtil.getLayoutHeight(activity);
		int width = MethodUtil.getLayoutWidth(activity);

		ImageDetailFragment fragment = new ImageDetailFragment();
		Bundle args = new Bundle();
		args.putString("url", imgPath);
		args.putInt("window_width", width);
		args.putInt("window_height", height);
		args.putInt("state_height", statusBarHeight);
		fragment.setArguments(args);
		// Tapping the displayed image finishes the viewer activity.
		fragment.setSimpleClicklistener(new ImageDetailClickListener(this));
		return fragment;
	}
}
