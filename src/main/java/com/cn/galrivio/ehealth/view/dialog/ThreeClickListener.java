/*
 * Click handler that fires the third DialogInterface callback through DialogManager, then
 * dismisses its dialog; the clicked view is ignored.
 */
package com.cn.galrivio.ehealth.view.dialog;

import android.app.Dialog;
import android.view.View;

import com.cn.galrivio.ehealth.view.dialoginterface.DialogInterface;
import com.cn.galrivio.ehealth.view.dialoginterface.DialogManager;

final class ThreeClickListener implements View.OnClickListener {
	final DialogInterface dialogInterface;
	final Dialog dialog;

	ThreeClickListener(final DialogInterface dialogInterface,
			final Dialog dialog) {
		this.dialogInterface = dialogInterface;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(final View view) {
		// The callback comes first and dismiss second, so any work in OnThreeClick happens while
		// the dialog is still open.
		DialogManager.threeClick(this.dialogInterface);
		this.dialog.dismiss();
	}
}
