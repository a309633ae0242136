/*
 * Year wheel listener for the unlimited date picker: it rebuilds the year adapter to highlight the
 * new year, refreshes the day range, and stores the year in selectedYear.
 */
package com.cn.galrivio.ehealth.view.dialog;

import android.content.Context;

import com.yunmall.ymsdk.widget.wheel.OnWheelChangedListener;
import com.yunmall.ymsdk.widget.wheel.WheelView;

final class YearChangedListener implements OnWheelChangedListener {
    final WheelView yearWheel;
    final Context context;
    final WheelView monthWheel;
    final WheelView dayWheel;

    YearChangedListener(WheelView year, Context context, WheelView month, WheelView day) {
        this.yearWheel = year;
        this.context = context;
        this.monthWheel = month;
        this.dayWheel = day;
    }

    @Override
    public final void onChanged(WheelView wheelView, int oldValue, int newValue) {
        // The upper bound keeps the old item count: 1899 + count is the last year, so 125 items
        // span 1900 to 2024.
        this.yearWheel.setViewAdapter(new DateWheelAdapter(this.context, 1900, 1899 + this.yearWheel.getViewAdapter().getItemsCount(), newValue + 1900, this.yearWheel));
        CaseChoiceDiaolg.updateDays(this.context, this.yearWheel, this.monthWheel, this.dayWheel);
        CaseChoiceDiaolg.selectedYear = String.valueOf(newValue + 1900);
    }
}
