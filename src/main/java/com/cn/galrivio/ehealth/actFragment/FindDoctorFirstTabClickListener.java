/*
 * Click handler for the first search tab that calls changeSearchType(0); the second and third tabs
 * pass 1 and 2.
 */
package com.cn.galrivio.ehealth.actFragment;

import android.view.View;

final class FindDoctorFirstTabClickListener implements View.OnClickListener
{
    final MainFindDoctorFragment fragment;

    FindDoctorFirstTabClickListener(MainFindDoctorFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v)
    {
        fragment.changeSearchType(0);
    }
}
