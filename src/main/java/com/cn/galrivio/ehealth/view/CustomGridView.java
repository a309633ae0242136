/*
 * A grid view whose own scrolling can be switched off. With the flag off, it measures its height
 * against a very large upper bound, so it takes the full height its rows need.
 */
package com.cn.galrivio.ehealth.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class CustomGridView extends GridView {
    private boolean haveScrollbar = true;
    public CustomGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomGridView(Context context ) {
        super(context);
    }

    public CustomGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!haveScrollbar) {
            // Shifting right by two keeps the size within the bits a MeasureSpec uses for size,
            // since its top two bits carry the mode.
            int expandSpec = MeasureSpec.makeMeasureSpec( Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
    
    /** 
     * 设置有滚动条
     * @param haveScrollbar 
     */  
    public void setHaveScrollbar(boolean haveScrollbar)  
    {  
        this.haveScrollbar=haveScrollbar;  
    }
}
