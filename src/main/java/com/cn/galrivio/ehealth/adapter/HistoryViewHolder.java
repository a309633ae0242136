/*
 * Holds the widget references for one history row, so a recycled row view can reuse them without
 * looking them up again.
 */
package com.cn.galrivio.ehealth.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class HistoryViewHolder {
    ImageView arrowView;
    RelativeLayout container;
    ImageView icon;
    TextView titleView;
    TextView timeView;
    TextView dateView;
    TextView countView;

    private HistoryViewHolder() {
    }

    // Package-visible entry point; the byte argument is not used.
    HistoryViewHolder(byte unused) {
        this();
    }
}
