package com.cn.galrivio.ehealth.actFragment;

import android.view.View;

/**
 * Resets the fragment's search conditions when clicked.
 */
final class FindDoctorRefreshClickListener implements View.OnClickListener
{
    final MainFindDoctorFragment fragment;

    FindDoctorRefreshClickListener(MainFindDoctorFragment fragment)
    {
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View v)
    {
        fragment.resetSearchCondition();
    }
}
