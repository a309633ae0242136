// Stand-in for the ymsdk widget library (com.yunmall.ymsdk, not served anywhere): a ViewPager of
// images that stands the IllegalArgumentException a zooming child's multi-touch gesture can raise
// while the pager inspects the touch.
package com.yunmall.ymsdk.widget.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ImageViewpager extends ViewPager {

    public ImageViewpager(Context context) {
        super(context);
    }

    public ImageViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // pointer index out of range after a pinch in a zoomed child: leave the touch to the child
            return false;
        }
    }
}
