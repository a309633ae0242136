/*
 * Click handler for the second search tab that calls changeSearchType(1) on the fragment.
 */
package com.cn.galrivio.ehealth.actFragment;

import android.view.View;

final class FindDoctorSecondTabClickListener implements View.OnClickListener
{
    final MainFindDoctorFragment fragment;

    FindDoctorSecondTabClickListener(MainFindDoctorFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v)
    {
        fragment.changeSearchType(1);
    }
}
