/*
 * Click handler for the end date that opens a CalendarViewDialog seeded with the fragment's
 * current dates; EndDateSelectedListener then writes the picked values back and refreshes the
 * display.
 */
package com.cn.galrivio.ehealth.actFragment;

import android.view.View;

import com.cn.galrivio.ehealth.view.dialog.CalendarViewDialog;

final class EndDateClickListener implements View.OnClickListener
{
    final MainFindDoctorFragment fragment;

    EndDateClickListener(MainFindDoctorFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v)
    {
        // Unlike the start picker, this one passes the current end date and lastOfficeId, and
        // false as the last flag.
        new CalendarViewDialog(
                fragment.getActivity(),
                fragment.startDate,
                fragment.endDate,
                fragment.tempStartDate,
                fragment.tempEndDate,
                fragment.lastOfficeId,
                14,
                new EndDateSelectedListener(this),
                false
        ).show();
    }
}
