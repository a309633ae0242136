/*
 * Day wheel listener for the unlimited date picker: it asks CaseChoiceDiaolg.updateDays to refresh
 * the day range for the chosen year and month, then stores the picked day as a two-digit string in
 * the shared selectedDay field.
 */
package com.cn.galrivio.ehealth.view.dialog;

import android.content.Context;

import com.yunmall.ymsdk.widget.wheel.OnWheelChangedListener;
import com.yunmall.ymsdk.widget.wheel.WheelView;

final class DayChangedListener implements OnWheelChangedListener {
    final Context context;
    final WheelView yearWheel;
    final WheelView monthWheel;
    final WheelView dayWheel;

    DayChangedListener(Context context, WheelView year, WheelView month, WheelView day) {
        this.context = context;
        this.yearWheel = year;
        this.monthWheel = month;
        this.dayWheel = day;
    }

    @Override
    public final void onChanged(WheelView wheelView, int oldValue, int newValue) {
        CaseChoiceDiaolg.updateDays(this.context, this.yearWheel, this.monthWheel, this.dayWheel);
        // newValue is a zero-based index, so index 4 becomes day 5, stored as "05", while index 14
        // gives "15".
        if ((newValue + 1) < 10)
            CaseChoiceDiaolg.selectedDay = "0" + String.valueOf(newValue + 1);
        else
            CaseChoiceDiaolg.selectedDay = String.valueOf(newValue + 1);
    }
}
