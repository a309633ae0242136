/*
 * Fills MainAllFragment's doctor list from a doctor list response. On code 1 it sets an adapter
 * and an item click listener. Other codes and failures leave the list unchanged.
 */
package com.cn.galrivio.ehealth.actFragment;

import com.cn.galrivio.ehealth.bean.searchbean.DoctorsList;
import com.yunmall.ymsdk.net.callback.ResponseCallbackImpl;

final class DoctorsListCallback extends ResponseCallbackImpl<DoctorsList> {

    final MainAllFragment mainAllFragment;

    DoctorsListCallback(MainAllFragment mainAllFragment) {
        this.mainAllFragment = mainAllFragment;
    }

    @Override
    public final void onSuccess(DoctorsList object) {
        DoctorsList doctorsList = object;
        if (doctorsList.getCode() == 1) {
            DoctorListAdapter doctorListAdapter = new DoctorListAdapter(mainAllFragment , doctorsList.getDate());
            mainAllFragment.doctorList.setAdapter(doctorListAdapter);
            // The same getDate() result backs both the adapter and the listener, so a clicked
            // position maps to the row shown.
            mainAllFragment.doctorList.setOnItemClickListener(new DoctorItemClickListener(mainAllFragment , doctorsList.getDate()));
        }
    }

    @Override
    public final void onFailed(Throwable error, int statusCode) {
    }
}
