package com.cn.galrivio.ehealth.actFragment;

import com.cn.galrivio.ehealth.view.dialog.CalendarViewDialog;

import java.util.Date;

/**
 * Receives the picked end date from the calendar dialog.
 */
final class EndDateSelectedListener implements CalendarViewDialog.DateCalendarListener
{
    final EndDateClickListener listener;

    EndDateSelectedListener(EndDateClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    public final void dateClick(Date endDate, int officeId, Date tempEdDate)
    {
        listener.fragment.endDate = endDate;
        listener.fragment.lastOfficeId = officeId;
        listener.fragment.tempEndDate = tempEdDate;
        // The picked values are stored first because showDate reads the end date. Index 1
        // means end, and the start picker passes 0.
        listener.fragment.showDate(listener.fragment.endDate, 1);
    }
}
