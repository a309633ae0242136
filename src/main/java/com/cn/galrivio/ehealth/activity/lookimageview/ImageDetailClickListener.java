/*
 * Closes the image viewer: each detail fragment's simple click finishes the activity that owns the
 * adapter which built that fragment.
 */
package com.cn.galrivio.ehealth.activity.lookimageview;

import com.cn.galrivio.ehealth.actFragment.ImageDetailFragment;

final class ImageDetailClickListener implements ImageDetailFragment.SimpleClicklistener {
    final ImagePagerAdapter adapter;

    ImageDetailClickListener(ImagePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick() {
        this.adapter.activity.finish();
    }
}
