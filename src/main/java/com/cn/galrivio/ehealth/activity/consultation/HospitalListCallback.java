/*
 * Stores the hospital list reply on the activity with an extra first entry, and fills
 * hospitalNames so that each name shares the index of its hospital. Success and failure both close
 * the loading dialog.
 */
package com.cn.galrivio.ehealth.activity.consultation;

import com.cn.galrivio.ehealth.bean.searchbean.HospitalList;
import com.cn.galrivio.ehealth.bean.searchbean.HospitalListDetail;
import com.yunmall.ymsdk.net.callback.ResponseCallbackImpl;
import com.yunmall.ymsdk.widget.YmProgressLoading;

final class HospitalListCallback extends ResponseCallbackImpl<HospitalList> {
	final ConsultationActivity activity;
	
	HospitalListCallback(ConsultationActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFailed(Throwable t, int errorNo) {
		
		YmProgressLoading.close();
	}

	@Override
	public final void onSuccess(HospitalList t) {
		YmProgressLoading.close();
		activity.hospitals=t.getHospitalList();
		activity.hospitals.add(0,new HospitalListDetail("不限医院", "0"));
		for (int i = 0; i < activity.hospitals.size(); i++) {
			// Names are inserted by index, so hospitalNames.get(i) pairs with hospitals.get(i).
			activity.hospitalNames.add(i, activity.hospitals.get(i).getTitle());
		}
	}
}
