package com.cn.galrivio.ehealth.actFragment;

import android.view.View;

/**
 * Passes search button clicks to the fragment's searchButtonClick.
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
        fragment.searchButtonClick();
    }
}
