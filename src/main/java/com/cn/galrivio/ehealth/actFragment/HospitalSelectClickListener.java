/*
 * Click handler that opens HospitalListActivity and passes along the hospital id stored in
 * hospitalText's tag. The fragment gets the choice back under request code 10112.
 */
package com.cn.galrivio.ehealth.actFragment;

import android.content.Intent;
import android.view.View;

import com.cn.galrivio.ehealth.activity.finddoctor.HospitalListActivity;

final class HospitalSelectClickListener implements View.OnClickListener
{
    final MainFindDoctorFragment fragment;

    HospitalSelectClickListener(MainFindDoctorFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v)
    {
        Object hospitalId = fragment.hospitalText.getTag();
        Intent intent = new Intent(fragment.getActivity(), HospitalListActivity.class);
        // When the tag is null, the extra is put as null and no id is sent.
        intent.putExtra("HOSPITALID", hospitalId != null ? hospitalId.toString() : null);
        fragment.startActivityForResult(intent, 10112);
    }
}
