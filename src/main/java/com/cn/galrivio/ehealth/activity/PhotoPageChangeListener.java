/*
 * Keeps PhotosActivity's startPosition and its page counter in step with the ViewPager as the user
 * scrolls and selects photos.
 */
package com.cn.galrivio.ehealth.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;

import com.cn.galrivio.ehealth.actFragment.ImageDetailFragment;
import com.cn.galrivio.ehealth.view.DragImageView;

final class PhotoPageChangeListener implements OnPageChangeListener {

	final PhotosActivity activity;
	final PhotoPagerAdapter adapter;

	PhotoPageChangeListener(PhotosActivity photosactivity,
			PhotoPagerAdapter photopageradapter) {
		super();
		activity = photosactivity;
		adapter = photopageradapter;
	}

	public final void onPageScrollStateChanged(int i) {
	}

	public final void onPageScrolled(int i, float f, int j) {
		// i is the leftmost page of the current scroll, so startPosition follows the pager during
		// a drag, not only after a page settles.
		if (activity.startPosition != i) {
			activity.startPosition = i;
		}
	}

	public final void onPageSelected(int i) {
		// FragmentStatePagerAdapter returns the fragment already made for position i when there is
		// one. Its DragImageView, if created, gets setLayoutToNormal so the selected page starts
		// from that layout.
		ImageDetailFragment imagedetailfragment = (ImageDetailFragment) adapter
				.instantiateItem(activity.viewPager, i);
		DragImageView dragimageview = imagedetailfragment.getDragImageView();
		if (dragimageview != null)
			dragimageview.setLayoutToNormal();
		// Shows the one-based position over the size of activity.urls; for example, position 0 of
		// 5 URLs reads "1/5".
		activity.pageIndicator.setText((new StringBuilder()).append(i + 1)
				.append("/").append(activity.urls.size()).toString());
	}
}
