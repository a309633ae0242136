/*
 * Pager adapter that builds one ImageDetailFragment per entry in urls, on demand through getItem.
 * Each fragment receives its URL, the layout width and height and the status bar height as
 * arguments. It also gets a tap listener that closes PhotosActivity.
 */
package com.cn.galrivio.ehealth.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.cn.galrivio.ehealth.actFragment.ImageDetailFragment;
import com.cn.galrivio.ehealth.util.MethodUtil;

import java.util.ArrayList;

final class PhotoPagerAdapter extends FragmentStatePagerAdapter {

	final PhotosActivity activity;
	private FragmentManager fragmentManager;
	public ArrayList<String> urls;

	public PhotoPagerAdapter(PhotosActivity photosactivity,
			FragmentManager fragmentmanager, ArrayList arraylist) {
		super(fragmentmanager);
		activity = photosactivity;
		fragmentManager = fragmentmanager;
		urls = arraylist;
	}

	public final int getCount() {
		// A null list gives zero pages rather than a failure.
		return urls != null ? urls.size() : 0;
	}

	public final Fragment getItem(int i) {
		// i stays below getCount, because the pager only asks for positions in that range.
		String s = urls.get(i);
		ImageDetailFragment imagedetailfragment = new ImageDetailFragment();
		Bundle bundle = new Bundle();
		bundle.putString("url", s);
		
		
			Rect frame = new Rect();
	        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
	        // The top of the visible display frame is taken as the status bar height. It is
	        // measured on each call, so every page gets the window's size at the time that page is
	        // made.
	        int statusBarHeight = frame.top;
	        int height = MethodUtil.getLayoutHeight(activity);
	        int width = MethodUtil.getLayoutWidth(activity);
			bundle.putInt("window_width", width);
			bundle.putInt("window_height", height);
			bundle.putInt("state_height", statusBarHeight);
		
		imagedetailfragment.setArguments(bundle);
		imagedetailfragment
				.setSimpleClicklistener(new PhotoDetailClickListener(this));
		return imagedetailfragment;
	}
}
