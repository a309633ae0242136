package com.cn.galrivio.ehealth.util;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Lays a full-screen guide image over an activity's window and takes it away again.
 */
public class GuideViewUtils {
    private final Activity activity;
    private ImageView guideView;

    public GuideViewUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * Adds the view on top of everything in the window's decor view.
     */
    public void setGuideView(ImageView view) {
        this.guideView = view;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Removes the view added by setGuideView.
     */
    public void CancleGuideView() {
        ((ViewGroup) guideView.getParent()).removeView(guideView);
    }
}
