/*
 * Closes the given dialog on a tap. The department dialog uses it on its left layout as cancel,
 * and it leaves the activity's selection fields unchanged.
 */
package com.cn.galrivio.ehealth.activity.consultation;

import android.app.Dialog;
import android.view.View;

final class DialogDismissListener implements View.OnClickListener {
	final ConsultationActivity activity;
	final Dialog dialog;

	DialogDismissListener(ConsultationActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	public final void onClick(View v) {
		dialog.dismiss();
	}
}
