/*
 * Confirms the department dialog by writing into the text view the child name that the wheel
 * listeners last stored in the activity, then closes the dialog.
 */
package com.cn.galrivio.ehealth.activity.consultation;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

final class DepartmentConfirmListener implements View.OnClickListener {
	final ConsultationActivity activity;
	final TextView textView;
	final Dialog dialog;

	DepartmentConfirmListener(ConsultationActivity activity, TextView addressText, Dialog dialog) {
		this.activity = activity;
		this.textView = addressText;
		this.dialog = dialog;
	}

	public final void onClick(View v) {
		textView.setText(activity.selectedChildName);
		dialog.dismiss();
	}
}
