package com.cn.galrivio.ehealth.actFragment;

import com.cn.galrivio.ehealth.view.dialog.CalendarViewDialog;

import java.util.Date;

/**
 * Receives the picked start date from the calendar dialog.
 */
final class StartDateSelectedListener implements CalendarViewDialog.DateCalendarListener
{
    final StartDateClickListener listener;

    StartDateSelectedListener(StartDateClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    public final void dateClick(Date startDate, int officeId, Date tempStartDate)
    {
        listener.fragment.startDate = startDate;
        listener.fragment.selectedOfficeId = officeId;
        listener.fragment.tempStartDate = tempStartDate;
        // The picked values are stored first because showDate reads the start date. Index
        // 0 means start, and the end picker passes 1.
        listener.fragment.showDate(listener.fragment.startDate, 0);
    }
}
