/*
 * Applies the tapped hospital as SearchActivity's hospital filter, shows its title on the hospital
 * button, and reloads page 1 of doctors while keeping the department and category filters.
 */
package com.cn.galrivio.ehealth.activity.search;

import android.view.View;
import android.widget.AdapterView;

/**
 * 选择医院
 *
 */
final class HospitalItemClickListener implements AdapterView.OnItemClickListener {

	final SearchActivity activity;

	HospitalItemClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		activity.popupWindow.dismiss();
		activity.hospitalButton.setText(activity.hospitals.get(position).getTitle());
		// The hospital id arrives as a string and is parsed to an int; an id that is not numeric
		// throws NumberFormatException.
		activity.hospitalId = Integer.parseInt(activity.hospitals.get(position).getHospital_id());
		activity.requestHistoryData(1, activity.hospitalId, activity.departmentId,
				activity.categoryId);
	}
}
