/*
 * Holds the widget references for one row that contains a horizontal scroll view, so a recycled
 * row view can reuse them.
 */
package com.cn.galrivio.ehealth.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.galrivio.ehealth.view.MyHorScrollView;

final class HorScrollViewHolder {
    RelativeLayout container;
    MyHorScrollView scrollView;
    TextView titleView;
    ImageView iconView;

    private HorScrollViewHolder() {
    }

    // Package-visible entry point; the byte argument is not used.
    HorScrollViewHolder(byte unused) {
        this();
    }
}
