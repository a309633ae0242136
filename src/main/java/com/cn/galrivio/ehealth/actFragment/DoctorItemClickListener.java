/*
 * Handles a tap on a doctor row. If SPUtil.readLogin() returns 1, that doctor's detail screen
 * opens with its id; otherwise StartActivity opens.
 */
package com.cn.galrivio.ehealth.actFragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cn.galrivio.ehealth.activity.StartActivity;
import com.cn.galrivio.ehealth.activity.doctordetail.DoctorDetailActivity;
import com.cn.galrivio.ehealth.bean.searchbean.DoctorsListDetail;
import com.cn.galrivio.ehealth.util.SPUtil;

import java.util.List;

final class DoctorItemClickListener implements AdapterView.OnItemClickListener {
	
	final MainAllFragment fragment;
	
	public DoctorItemClickListener(MainAllFragment aFragment, List aDoctors){
		fragment = aFragment;
		doctors = aDoctors;
	}
	
	private List<DoctorsListDetail> doctors;
	@Override
	public final void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		if (SPUtil.readLogin() == 1) {
			// arg2 is the tapped position and indexes this list directly, so it must match the
			// adapter's rows; e.g. the third row reads doctors.get(2).
			DoctorsListDetail doctor = doctors.get(arg2);
			Intent intent = new Intent(fragment.getActivity(), DoctorDetailActivity.class);
			intent.putExtra("doctor_id", doctor.getId());
			// Started from the activity with request code 0, so the result goes to the activity's
			// onActivityResult, not the fragment's.
			fragment.getActivity().startActivityForResult(intent, 0);
		}else{
			Intent startIntent = new Intent(fragment.getActivity(), StartActivity.class);
			fragment.getActivity().startActivity(startIntent);
		}
	}

}
