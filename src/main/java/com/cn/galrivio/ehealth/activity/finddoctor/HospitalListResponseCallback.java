/*
 * Receives the hospital list reply, closes the loading indicator and, on success, stores the
 * hospitals, caches them and shows them in the list view.
 */
package com.cn.galrivio.ehealth.activity.finddoctor;

import com.cn.galrivio.ehealth.adapter.HospitalAdapter;
import com.cn.galrivio.ehealth.bean.HospitalResult;
import com.cn.galrivio.ehealth.util.SPUtil;
import com.yunmall.ymsdk.net.callback.ResponseCallbackImpl;
import com.yunmall.ymsdk.widget.YmProgressLoading;

final class HospitalListResponseCallback extends ResponseCallbackImpl<HospitalResult> {
	final HospitalListActivity activity;

	HospitalListResponseCallback(HospitalListActivity hospitalListActivity) {
		super();
		activity = hospitalListActivity;
	}

	@Override
	public final void onFailed(Throwable e, int code) {
		// Failure only closes the loading indicator; the list stays as it was.
		YmProgressLoading.close();
	}

	@Override
	public final void onSuccess(HospitalResult obj) {
		HospitalResult hosResult = obj;
		YmProgressLoading.close();
		// Any code other than 1 leaves the hospitals and adapter as they were.
		if (hosResult.code != 1) {
			return;
		}
		activity.hospitals = hosResult.getHospitalList();
		// Cached under the key HOSPITAL.
		SPUtil.saveObject("HOSPITAL", activity.hospitals);
		// A new adapter is built on each success over the rows the activity derives from the
		// hospital list.
		activity.adapter = new HospitalAdapter(
				activity, activity.rows(activity.hospitals));
		activity.listView.setAdapter(activity.adapter);
		activity.adapter.notifyDataSetChanged();
	}
}
