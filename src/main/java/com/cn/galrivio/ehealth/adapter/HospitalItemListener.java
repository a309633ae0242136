/*
 * Handles a tap on a hospital row in one of two ways. When the adapter's context is a
 * HospitalListActivity in picker mode, the hospital goes back through pick and no screen opens.
 * Otherwise HospitalDetailActivity starts with the Hospital as a serializable extra under the key
 * "HOSPITAL".
 */
package com.cn.galrivio.ehealth.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.cn.galrivio.ehealth.activity.finddoctor.HospitalDetailActivity;
import com.cn.galrivio.ehealth.activity.finddoctor.HospitalListActivity;
import com.cn.galrivio.ehealth.bean.Hospital;

/**
 * 点击事件处理
 * 
 */
final class HospitalItemListener implements OnClickListener {
	final HospitalAdapter adapter;
	final Hospital hospital;

	HospitalItemListener(HospitalAdapter adapter, final Hospital hospital) {
		this.adapter = adapter;
		this.hospital = hospital;
	}

	@Override
	public final void onClick(final View view) {
		// As the find-doctor form's picker, the list returns the row instead of opening it.
		if (adapter.context instanceof HospitalListActivity && ((HospitalListActivity) adapter.context).isPicker()) {
			((HospitalListActivity) adapter.context).pick(hospital);
			// Returning here keeps the detail screen from also opening over the picker.
			return;
		}
		final Intent intent = new Intent(adapter.context, HospitalDetailActivity.class);
		final Bundle bundle = new Bundle();
		bundle.putSerializable("HOSPITAL", hospital);
		intent.putExtras(bundle);
		adapter.context.startActivity(intent);
	}

}
