/*
 * Month wheel listener for a date picker limited by minYear and minMonth: it rebuilds the month
 * adapter so the new month is highlighted and refreshes the day range. When the year is minYear
 * and the month passes the limit, it snaps the month and day back before storing selectedMonth as
 * two digits.
 */
package com.cn.galrivio.ehealth.view.dialog;

import android.content.Context;

import com.yunmall.ymsdk.widget.wheel.OnWheelChangedListener;
import com.yunmall.ymsdk.widget.wheel.WheelView;

import java.util.Calendar;

final class LimitedMonthChangedListener implements OnWheelChangedListener {
    final WheelView monthWheel;
    final Context context;
    final WheelView yearWheel;
    final WheelView dayWheel;
    final int minYear;
    final int minMonth;
    final Calendar currentCal;

    LimitedMonthChangedListener(WheelView month, Context context, WheelView year, WheelView day, int minYear, int minMonth, Calendar currentCal) {
        this.monthWheel = month;
        this.context = context;
        this.yearWheel = year;
        this.dayWheel = day;
        this.minYear = minYear;
        this.minMonth = minMonth;
        this.currentCal = currentCal;
    }

    @Override
    public final void onChanged(WheelView wheelView, int oldValue, int newValue) {
        this.monthWheel.setViewAdapter(new DateWheelAdapter(this.context, 1, 12, newValue + 1, this.monthWheel));
        CaseChoiceDiaolg.updateDays(this.context, this.yearWheel, this.monthWheel, this.dayWheel);
        // newValue + 1 is the 1-based month while minMonth is a zero-based item, so choosing the
        // limit month itself also enters this branch and sets that same month again.
        if ((1900 + this.yearWheel.getCurrentItem() == this.minYear) && (newValue + 1 > this.minMonth)) {
            this.monthWheel.setCurrentItem(this.minMonth);
            if (1 + this.dayWheel.getCurrentItem() > this.currentCal.get(Calendar.DAY_OF_MONTH)) {
                // The day item is zero-based, hence currentCal's day minus one.
                this.dayWheel.setCurrentItem(this.currentCal.get(Calendar.DAY_OF_MONTH) - 1);
            }
            // minMonth + 1 turns the zero-based limit into a 1-based month, so index 5 is stored
            // as "06".
            if ((this.minMonth + 1) < 10)
                CaseChoiceDiaolg.selectedMonth = "0" + String.valueOf(this.minMonth + 1);
            else
                CaseChoiceDiaolg.selectedMonth = String.valueOf(this.minMonth + 1);
        } else if ((newValue + 1) < 10)
            CaseChoiceDiaolg.selectedMonth = "0" + String.valueOf(newValue + 1);
        else
            CaseChoiceDiaolg.selectedMonth = String.valueOf(newValue + 1);
    }
}
