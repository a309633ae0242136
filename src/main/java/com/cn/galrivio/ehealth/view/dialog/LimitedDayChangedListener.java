/*
 * Day wheel listener for a date picker with an upper limit: after refreshing the day range, it
 * keeps the day from passing currentCal's day of month while the year and month wheels sit on the
 * limit, then writes the day as a two-digit selectedDay.
 */
package com.cn.galrivio.ehealth.view.dialog;

import android.content.Context;

import com.yunmall.ymsdk.widget.wheel.OnWheelChangedListener;
import com.yunmall.ymsdk.widget.wheel.WheelView;

import java.util.Calendar;

final class LimitedDayChangedListener implements OnWheelChangedListener {
    final Context context;
    final WheelView yearWheel;
    final WheelView monthWheel;
    final WheelView dayWheel;
    final int minYear;
    final int minMonth;
    final Calendar currentCal;

    LimitedDayChangedListener(Context context, WheelView year, WheelView month, WheelView day, int minYear, int minMonth, Calendar currentCal) {
        this.context = context;
        this.yearWheel = year;
        this.monthWheel = month;
        this.dayWheel = day;
        this.minYear = minYear;
        this.minMonth = minMonth;
        this.currentCal = currentCal;
    }

    @Override
    public final void onChanged(WheelView wheelView, int oldValue, int newValue) {
        CaseChoiceDiaolg.updateDays(this.context, this.yearWheel, this.monthWheel, this.dayWheel);
        int day;
        // Year item 0 is 1900 and minMonth is matched against the zero-based month item. With
        // minYear 2020, year item 120, month on minMonth and currentCal on the 12th, index 14 (day
        // 15) snaps back to index 11 and "12" is stored.
        if ((this.yearWheel.getCurrentItem() + 1900 == this.minYear) && (this.monthWheel.getCurrentItem() == this.minMonth) && (newValue + 1 > this.currentCal.get(Calendar.DAY_OF_MONTH))) {
            this.dayWheel.setCurrentItem(this.currentCal.get(Calendar.DAY_OF_MONTH) - 1);
            day = this.currentCal.get(Calendar.DAY_OF_MONTH);
        } else {
            day = newValue + 1;
        }

        if (day < 10)
            CaseChoiceDiaolg.selectedDay = "0" + String.valueOf(day);
        else
            CaseChoiceDiaolg.selectedDay = String.valueOf(day);
    }
}
