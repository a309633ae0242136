/*
 * Receives the hospital list and stores it on SearchActivity with an any-hospital entry inserted
 * at index 0.
 */
package com.cn.galrivio.ehealth.activity.search;

import com.cn.galrivio.ehealth.bean.searchbean.HospitalList;
import com.cn.galrivio.ehealth.bean.searchbean.HospitalListDetail;
import com.yunmall.ymsdk.net.callback.ResponseCallbackImpl;

final class HospitalListCallback extends ResponseCallbackImpl<HospitalList> {
    private final SearchActivity activity;

    HospitalListCallback(SearchActivity activity) {
        this.activity = activity;
    }

    /**
     * Errors are ignored, so hospitals keeps its previous value.
     */
    public final void onFailed(Throwable paramThrowable, int paramInt) {
    }

    public final void onSuccess(HospitalList paramObject) {
        this.activity.hospitals = paramObject.getHospitalList();
        // The name comes first and the id "0" second, the reverse of the argument order used for
        // the Department entry.
        this.activity.hospitals.add(0, new HospitalListDetail("不限医院", "0"));
    }
}
