/*
 * Click handler for the start date that opens a CalendarViewDialog with the current start and temp
 * dates and selectedOfficeId. StartDateSelectedListener writes the chosen values back.
 */
package com.cn.galrivio.ehealth.actFragment;

import android.view.View;

import com.cn.galrivio.ehealth.view.dialog.CalendarViewDialog;

final class StartDateClickListener implements View.OnClickListener
{
    final MainFindDoctorFragment fragment;

    StartDateClickListener(MainFindDoctorFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v)
    {
        // No end date is passed, and the last flag is true. The end picker passes its end date and
        // false.
        new CalendarViewDialog(
                fragment.getActivity(),
                fragment.startDate,
                null,
                fragment.tempStartDate,
                fragment.tempEndDate,
                fragment.selectedOfficeId,
                14,
                new StartDateSelectedListener(this),
                true
        ).show();
    }
}
