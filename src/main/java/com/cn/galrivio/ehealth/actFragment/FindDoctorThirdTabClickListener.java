/*
 * Click handler for the third search tab that calls changeSearchType(2) on the fragment.
 */
package com.cn.galrivio.ehealth.actFragment;

import android.view.View;

final class FindDoctorThirdTabClickListener implements View.OnClickListener
{
    final MainFindDoctorFragment fragment;

    FindDoctorThirdTabClickListener(MainFindDoctorFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v)
    {
        fragment.changeSearchType(2);
    }
}
