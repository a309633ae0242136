/*
 * Caches the date, morning and afternoon text views of one schedule grid cell.
 */
package com.cn.galrivio.ehealth.adapter.doctordetail;

import android.widget.TextView;

final class ScheduleCellHolder {
    final ScheduleGridAdapter adapter;

    TextView dateText;
    TextView amText;
    TextView pmText;

    ScheduleCellHolder(ScheduleGridAdapter adapter) {
        this.adapter = adapter;
    }
}
