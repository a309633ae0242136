/*
 * Click handler that calls MethodUtil.callServicePhone with the fragment's hosting activity and
 * null, so the fragment must be attached when clicked.
 */
package com.cn.galrivio.ehealth.actFragment;

import android.view.View;

import com.cn.galrivio.ehealth.util.MethodUtil;

final class CallServicePhoneClickListener implements View.OnClickListener
{
    final MainFindDoctorFragment fragment;

    CallServicePhoneClickListener(MainFindDoctorFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v)
    {
        MethodUtil.callServicePhone(fragment.getActivity(), null);
    }
}
