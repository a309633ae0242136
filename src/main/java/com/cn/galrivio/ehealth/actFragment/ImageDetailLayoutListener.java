/*
 * On each global layout, once ImageDetailFragment's stateHeight is not -1, sizes its drag image
 * view to the window minus that height, then calls resetStateHeight.
 */
package com.cn.galrivio.ehealth.actFragment;

import android.view.ViewTreeObserver;

final class ImageDetailLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	
	final ImageDetailFragment fragment;
	
	ImageDetailLayoutListener(ImageDetailFragment aFragment){
		fragment = aFragment;
	}
	
	@Override
	public final void onGlobalLayout() {
		if(fragment.stateHeight != -1){
			// e.g. windowHeight 1920 and stateHeight 75 give a height of 1845.
			fragment.dragImageView.setScreen_H(fragment.windowHeight - fragment.stateHeight);
			fragment.dragImageView.setScreen_W(fragment.windowWidth);
			ImageDetailFragment.resetStateHeight(fragment);
		}
	}
}
