/*
 * Click handler that finishes the activity hosting the fragment; getActivity() must not be null,
 * so the fragment must still be attached.
 */
package com.cn.galrivio.ehealth.actFragment;

import android.view.View;

final class CloseActivityClickListener implements View.OnClickListener
{
    final MainFindDoctorFragment fragment;

    CloseActivityClickListener(MainFindDoctorFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v)
    {
        fragment.getActivity().finish();
    }
}
