package com.cn.galrivio.ehealth.activity.consultation;

import android.content.Context;

import com.yunmall.ymsdk.widget.wheel.OnWheelChangedListener;
import com.yunmall.ymsdk.widget.wheel.WheelView;

/**
 * Links the department wheel to the child wheel. Changing the department replaces the child list
 * and resets the stored selection.
 */
final class DepartmentWheelChangedListener implements OnWheelChangedListener {
	final ConsultationActivity activity;
	final WheelView childWheel;
	final Context context;
	final String[][] childNames;
	final WheelView departmentWheel;

	DepartmentWheelChangedListener(ConsultationActivity activity,
			WheelView childWheel, Context context, String[][] childNames,
			WheelView departmentWheel) {
		this.activity = activity;
		this.childWheel = childWheel;
		this.context = context;
		this.childNames = childNames;
		this.departmentWheel = departmentWheel;
	}

	public final void onChanged(WheelView wheelView, int oldValue, int newValue) {
		// Swaps in the children of the new department and returns to the first child. The stored
		// name and id then come from index 0 of the row at newValue when it has children. For
		// example, moving to department 5 selects childNames[5][0].
		activity.selectedDepartmentIndex = newValue;
		String[] children = this.childNames[newValue] != null ? this.childNames[newValue] : new String[0];
		childWheel.setViewAdapter(new DepartmentWheelAdapter(activity,
				context, children, childWheel));
		departmentWheel.setCurrentItem(newValue);
		childWheel.setCurrentItem(0);
		if (children.length > 0) {
			activity.selectedChildName = children[0];
			activity.selectedChildId = activity.childDepartmentIds[activity.selectedDepartmentIndex][0];
		}
	}
}
