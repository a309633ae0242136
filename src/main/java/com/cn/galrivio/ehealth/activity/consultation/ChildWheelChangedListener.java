/*
 * Keeps the activity's chosen child department in step with the right-hand wheel of the department
 * dialog, reading the name and id from the row of the current department.
 */
package com.cn.galrivio.ehealth.activity.consultation;

import com.yunmall.ymsdk.widget.wheel.OnWheelChangedListener;
import com.yunmall.ymsdk.widget.wheel.WheelView;

final class ChildWheelChangedListener implements OnWheelChangedListener {
	final ConsultationActivity activity;
	final WheelView childWheel;
	final String[][] childNames;

	ChildWheelChangedListener(ConsultationActivity activity, WheelView childWheel, String[][] childNames) {
		this.activity = activity;
		this.childWheel = childWheel;
		this.childNames = childNames;
	}

	@Override
	public final void onChanged(WheelView wheel, int oldValue, int newValue) {
		childWheel.setCurrentItem(newValue);
		// The row comes from selectedDepartmentIndex, which the left wheel's listener sets; for
		// example department 2, item 1 stores childNames[2][1] and childDepartmentIds[2][1].
		activity.selectedChildName = childNames[activity.selectedDepartmentIndex][newValue];
		activity.selectedChildId = activity.childDepartmentIds[activity.selectedDepartmentIndex][newValue];
	}
}
