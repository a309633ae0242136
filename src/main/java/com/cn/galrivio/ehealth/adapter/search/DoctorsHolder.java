/*
 * Per-row cache of a doctor row's views, plus the layout's original specialty and schedule label
 * text, which getView uses as prefixes.
 */
package com.cn.galrivio.ehealth.adapter.search;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class DoctorsHolder {
    ImageView avatar;
    TextView name;
    TextView jobTitle;
    TextView hospital;
    TextView department;
    TextView skilled;
    TextView amount;
    LinearLayout scheduleLayout;
    TextView schedule;
    String skilledLabel;
    String scheduleLabel;
}
