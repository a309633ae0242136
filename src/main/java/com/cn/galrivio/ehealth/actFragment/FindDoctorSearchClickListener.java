package com.cn.galrivio.ehealth.actFragment;

import android.view.View;

/**
 * Passes clicks on the office row to the fragment's loadOfficeList.
 */
final class FindDoctorSearchClickListener implements View.OnClickListener
{
    final MainFindDoctorFragment fragment;

    FindDoctorSearchClickListener(MainFindDoctorFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v)
    {
        fragment.loadOfficeList();
    }
}
