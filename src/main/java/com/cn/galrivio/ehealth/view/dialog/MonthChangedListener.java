/*
 * Month wheel listener for the unlimited date picker: it rebuilds the month adapter over 1 to 12
 * so the new month is highlighted, refreshes the day range through CaseChoiceDiaolg.updateDays,
 * and stores the month as a two-digit selectedMonth.
 */
package com.cn.galrivio.ehealth.view.dialog;

import android.content.Context;

import com.yunmall.ymsdk.widget.wheel.OnWheelChangedListener;
import com.yunmall.ymsdk.widget.wheel.WheelView;

final class MonthChangedListener implements OnWheelChangedListener {
    final WheelView monthWheel;
    final Context context;
    final WheelView yearWheel;
    final WheelView dayWheel;

    MonthChangedListener(WheelView month, Context context, WheelView year, WheelView day) {
        this.monthWheel = month;
        this.context = context;
        this.yearWheel = year;
        this.dayWheel = day;
    }

    @Override
    public final void onChanged(WheelView wheelView, int oldValue, int newValue) {
        this.monthWheel.setViewAdapter(new DateWheelAdapter(this.context, 1, 12, newValue + 1, this.monthWheel));
        CaseChoiceDiaolg.updateDays(this.context, this.yearWheel, this.monthWheel, this.dayWheel);
        // Index 0 is January, so index 8 is stored as "09" and index 10 as "11".
        if ((newValue + 1) < 10)
            CaseChoiceDiaolg.selectedMonth = "0" + String.valueOf(newValue + 1);
        else
            CaseChoiceDiaolg.selectedMonth = String.valueOf(newValue + 1);
    }
}
