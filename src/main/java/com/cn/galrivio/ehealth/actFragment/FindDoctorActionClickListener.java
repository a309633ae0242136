package com.cn.galrivio.ehealth.actFragment;

import android.view.View;

/**
 * Passes clicks to the fragment's startSearch and keeps no state itself.
 */
final class FindDoctorActionClickListener implements View.OnClickListener
{
    final MainFindDoctorFragment fragment;

    FindDoctorActionClickListener(MainFindDoctorFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v)
    {
        fragment.startSearch();
    }
}
