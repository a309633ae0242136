/*
 * Year wheel listener for a date picker that stops at minYear: it rebuilds the year adapter over
 * 1900 to minYear with the new year highlighted, refreshes the day range, then clamps the wheels
 * and stores selectedYear.
 */
package com.cn.galrivio.ehealth.view.dialog;

import android.content.Context;

import com.yunmall.ymsdk.widget.wheel.OnWheelChangedListener;
import com.yunmall.ymsdk.widget.wheel.WheelView;

import java.util.Calendar;

final class LimitedYearChangedListener implements OnWheelChangedListener {
    final WheelView yearWheel;
    final Context context;
    final WheelView monthWheel;
    final WheelView dayWheel;
    final int minYear;

    LimitedYearChangedListener(WheelView year, Context context, WheelView month, WheelView day, int minYear) {
        this.yearWheel = year;
        this.context = context;
        this.monthWheel = month;
        this.dayWheel = day;
        this.minYear = minYear;
    }

    @Override
    public final void onChanged(WheelView wheelView, int oldValue, int newValue) {
        // Item index maps to year as index + 1900, so the range 1900 to minYear gives minYear -
        // 1899 items.
        this.yearWheel.setViewAdapter(new DateWheelAdapter(this.context, 1900, this.minYear, newValue + 1900, this.yearWheel));
        CaseChoiceDiaolg.updateDays(this.context, this.yearWheel, this.monthWheel, this.dayWheel);
        // A year at or past minYear snaps back to minYear, and a month beyond the current month is
        // pulled back to it, as is a day beyond today in the current month.
        if (1900 + newValue >= this.minYear) {
            // minYear - 1900 is the item index of the limit year, so 2024 gives index 124.
            this.yearWheel.setCurrentItem(this.minYear - 1900);
            // The month and day limits here come from the current clock, not from a minMonth or
            // currentCal as in the other limited listeners.
            int curMonth = Calendar.getInstance().get(Calendar.MONTH);
            if (this.monthWheel.getCurrentItem() > curMonth) {
                this.monthWheel.setCurrentItem(curMonth);
            }
            // The day item is zero-based, so on the 15th curDay is 14.
            int curDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1;
            if (this.monthWheel.getCurrentItem() == curMonth && this.dayWheel.getCurrentItem() > curDay) {
                this.dayWheel.setCurrentItem(curDay);
            }
            // The year is stored from minYear, not newValue, because the wheel was just forced
            // back to it.
            CaseChoiceDiaolg.selectedYear = String.valueOf(this.minYear);
        } else {
            CaseChoiceDiaolg.selectedYear = String.valueOf(1900 + newValue);
        }
    }
}
