/*
 * Moves the calendar one month back and rebuilds the title from the returned date string's first
 * two dash-separated parts.
 */
package com.cn.galrivio.ehealth.view.dialog;

import android.view.View;

final class PrevMonthClickListener implements View.OnClickListener {
    final CalendarViewDialog calendarDialog;
    final String firstDate;
    final String secondDate;

    PrevMonthClickListener(CalendarViewDialog calendarDialog, String firstDate, String secondDate) {
        this.calendarDialog = calendarDialog;
        this.firstDate = firstDate;
        this.secondDate = secondDate;
    }

    @Override
    public final void onClick(View view) {
        String dateString = calendarDialog.calendarView.clickLeftMonth();
        String dates[] = dateString.split("-");
        // With parts "2024" and "05", the title is "2024", firstDate, "05", then secondDate.
        calendarDialog.titleView.setText(dates[0] + firstDate + dates[1] + secondDate);
    }
}
