/*
 * Shows a single image, given by the "url" argument, in a draggable view. onCreate reads the url
 * plus the window and state sizes from the arguments. onCreateView loads the image with Glide and
 * registers a global-layout listener and a point-click listener, both given this fragment. A
 * SimpleClicklistener passed in from outside is only stored in a field.
 */
package com.cn.galrivio.ehealth.actFragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.view.DragImageView;

public class ImageDetailFragment extends Fragment {
    private String url;
    DragImageView dragImageView;
    private ViewTreeObserver viewTreeObserver;
    SimpleClicklistener simpleClicklistener;
    /**
     * -1 means not yet set. onCreate replaces a -1 with the matching argument, or with 0 when
     * there are no arguments, and keeps any other value.
     */
    int windowWidth = -1;
    int windowHeight = -1;
    int stateHeight = -1;

    /**
     * Puts stateHeight back to the -1 marker and returns -1, so the next onCreate reads
     * "state_height" from the arguments again.
     */
    static int resetStateHeight(ImageDetailFragment fragment) {
        fragment.stateHeight = -1;
        return -1;
    }

    public DragImageView getDragImageView() {
        return dragImageView;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    @Override
    public void onCreate(Bundle bundle) {
        int i = 0;
        super.onCreate(bundle);
        url = getArguments() != null ? getArguments().getString("url") : null;
        // Example: with window_width unset and an argument of 1080, windowWidth becomes 1080; if
        // it was already 720, it stays 720.
        windowWidth = windowWidth == -1 ? getArguments() != null ? getArguments().getInt("window_width") : 0 : windowWidth;
        windowHeight = windowHeight == -1 ? getArguments() != null ? getArguments().getInt("window_height") : 0 : windowHeight;
        if (stateHeight == -1) {
            if (getArguments() != null) {
                i = getArguments().getInt("state_height");
            }
        } else {
            i = stateHeight;
        }
        stateHeight = i;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.drag_imageview, viewGroup, false);
        dragImageView = (DragImageView) inflate.findViewById(R.id.dragImageView);
        // DiskCacheStrategy.ALL keeps both the source image and the resized result on disk.
        // iv_default is shown until loading finishes.
        Glide.with(getActivity()).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.iv_default).into(dragImageView);
        viewTreeObserver = dragImageView.getViewTreeObserver();
        // The observer is taken from the view that was just inflated, so the listener is tied to
        // this view's layout passes.
        viewTreeObserver.addOnGlobalLayoutListener(new ImageDetailLayoutListener(this));
        dragImageView.setPointClicklistener(new ImageDetailPointClickListener(this));
        return inflate;
    }

    public void setSimpleClicklistener(SimpleClicklistener imageDetailFragment$SimpleClicklistener) {
        simpleClicklistener = imageDetailFragment$SimpleClicklistener;
    }

    public interface SimpleClicklistener {
        void onClick();
    }
}
