/*
 * Holds the widget references for one appointment row so they are looked up once and reused, plus
 * the adapter that created the row, which is fixed when the holder is built.
 */
package com.cn.galrivio.ehealth.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class AppointmentViewHolder {
    LinearLayout root;
    ImageView icon;
    TextView nameView;
    TextView timeView;
    TextView statusView;
    TextView doctorView;
    TextView hospitalView;
    TextView departmentView;
    TextView feeView;
    LinearLayout actionLayout;
    Button cancelButton;
    Button confirmButton;
    LinearLayout bottomLayout;
    TextView noteView;
    TextView countView;
    final AppointmentAdapter adapter;

    AppointmentViewHolder(AppointmentAdapter appointmentAdapter) {
        adapter = appointmentAdapter;
    }
}
