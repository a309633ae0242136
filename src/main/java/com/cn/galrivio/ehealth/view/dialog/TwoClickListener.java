/*
 * Click handler that fires the second DialogInterface callback through DialogManager and then
 * dismisses the dialog passed to its constructor.
 */
package com.cn.galrivio.ehealth.view.dialog;

import android.app.Dialog;
import android.view.View;

import com.cn.galrivio.ehealth.view.dialoginterface.DialogInterface;
import com.cn.galrivio.ehealth.view.dialoginterface.DialogManager;

final class TwoClickListener implements View.OnClickListener {
	final DialogInterface dialogInterface;
	final Dialog dialog;

	TwoClickListener(DialogInterface dialogInterface, Dialog dialog) {
		this.dialogInterface = dialogInterface;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		// A null dialogInterface throws here, before dismiss runs.
		DialogManager.twoClick(this.dialogInterface);
		this.dialog.dismiss();
	}
}
