package com.cn.galrivio.ehealth.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * List that can report its full content height instead of scrolling by itself, for lists placed
 * inside a scroll view.
 */
public class CustomListView extends ListView {
    private boolean haveScrollbar = true;

    public CustomListView(Context context) {
        super(context);
    }

    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!haveScrollbar) {
            // AT_MOST with the largest size a spec can hold lets every row be measured.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setHaveScrollbar(boolean haveScrollbar) {
        this.haveScrollbar = haveScrollbar;
    }
}
