/*
 * Moves the calendar one month forward and rebuilds the title from the returned date string,
 * joining its first two dash-separated parts with the two label strings.
 */
package com.cn.galrivio.ehealth.view.dialog;

import android.view.View;

final class NextMonthClickListener implements View.OnClickListener {
    final CalendarViewDialog calendarDialog;
    final String firstDate;
    final String secondDate;

    NextMonthClickListener(CalendarViewDialog calendarDialog, String firstDate, String secondDate) {
        this.calendarDialog = calendarDialog;
        this.firstDate = firstDate;
        this.secondDate = secondDate;
    }

    @Override
    public final void onClick(View view) {
        String dateString = this.calendarDialog.calendarView.clickRightMonth();
        // The string must hold at least one dash, or reading dates[1] throws.
        String dates[] = dateString.split("-");
        this.calendarDialog.titleView.setText(dates[0] + this.firstDate + dates[1] + this.secondDate);
    }
}
