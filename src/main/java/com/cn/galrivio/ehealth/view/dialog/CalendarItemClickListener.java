/*
 * Handles a date pick in the calendar view: it forwards the start date, position and end date to
 * the dialog's date listener when one is set, then cancels the dialog in either case.
 */
package com.cn.galrivio.ehealth.view.dialog;

import com.cn.galrivio.ehealth.view.CalendarDateView;

import java.util.Date;

final class CalendarItemClickListener implements CalendarDateView.OnItemClickListener {
    final CalendarViewDialog calendarDialog;

    CalendarItemClickListener(CalendarViewDialog calendarViewDialog) {
        this.calendarDialog = calendarViewDialog;
    }

    @Override
    public final void OnItemClick(Date startDate, int position, Date endDate) {
        if (this.calendarDialog.dateListener != null) {
            this.calendarDialog.dateListener.dateClick(startDate, position, endDate);
        }
        this.calendarDialog.cancel();
    }
}
