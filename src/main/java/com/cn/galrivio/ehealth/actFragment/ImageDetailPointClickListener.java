/*
 * Forwards DragImageView point clicks to the fragment's simpleClicklistener, which must be set
 * before any click arrives.
 */
package com.cn.galrivio.ehealth.actFragment;

import com.cn.galrivio.ehealth.view.DragImageView;

final class ImageDetailPointClickListener implements DragImageView.PointClicklistener
{
    final ImageDetailFragment fragment;

    ImageDetailPointClickListener(ImageDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick()
    {
        fragment.simpleClicklistener.onClick();
    }
}
