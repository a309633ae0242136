/*
 * Holds the icon and title views of one history row, tied to its HistorySearchAdapter.
 */
package com.cn.galrivio.ehealth.activity.search;

import android.widget.ImageView;
import android.widget.TextView;

final class HistoryViewHolder {
    ImageView iconView;
    TextView titleView;
    private final DoctorSearchActivity.HistorySearchAdapter adapter;

    private HistoryViewHolder(DoctorSearchActivity.HistorySearchAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The byte argument is ignored, and this package-visible constructor only forwards to the
     * private one.
     */
    HistoryViewHolder(DoctorSearchActivity.HistorySearchAdapter adapter, byte b) {
        this(adapter);
    }
}
