/*
 * Click handler that fires the fourth DialogInterface callback through DialogManager and then
 * dismisses the dialog it was built with.
 */
package com.cn.galrivio.ehealth.view.dialog;

import android.app.Dialog;
import android.view.View;

import com.cn.galrivio.ehealth.view.dialoginterface.DialogInterface;
import com.cn.galrivio.ehealth.view.dialoginterface.DialogManager;

final class FourClickListener implements View.OnClickListener {

	final DialogInterface dialogInterface;
	final Dialog dialog;

	FourClickListener(final DialogInterface dialogInterface,
			final Dialog dialog) {
		this.dialogInterface = dialogInterface;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(final View view) {
		// The callback runs before dismiss, so the dialog is still showing while it runs.
		DialogManager.fourClick(this.dialogInterface);
		this.dialog.dismiss();
	}
}
