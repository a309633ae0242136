/*
 * Opens the department wheel dialog when the department row is tapped, but only once
 * DepartmentHandler has built non-empty department and child arrays; otherwise it shows a network
 * error toast.
 */
package com.cn.galrivio.ehealth.activity.consultation;

import android.view.View;
import android.widget.Toast;

final class DepartmentPickListener implements View.OnClickListener {
	final ConsultationActivity activity;

	DepartmentPickListener(ConsultationActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		// Both arrays stay null until message 100 is handled, for example after a failed request.
		if (activity.departmentNames == null || activity.departmentNames.length == 0)
			Toast.makeText(activity, "网络出错，请检查网络",
					Toast.LENGTH_LONG).show();
		else if (activity.childDepartmentNames != null
				&& activity.childDepartmentNames.length != 0) {
			activity.showDepartmentWheel(
					activity,
					activity.departmentNameText,
					activity.departmentNames,
					activity.childDepartmentNames);
		} else {
			Toast.makeText(activity, "网络出错，请检查网络",
					Toast.LENGTH_LONG).show();
		}
	}
}
