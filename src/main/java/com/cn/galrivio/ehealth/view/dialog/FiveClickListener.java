/*
 * Click handler that fires the fifth DialogInterface callback, hides the given LinearLayout and
 * dismisses the dialog, in that order.
 */
package com.cn.galrivio.ehealth.view.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;

import com.cn.galrivio.ehealth.view.dialoginterface.DialogInterface;
import com.cn.galrivio.ehealth.view.dialoginterface.DialogManager;

final class FiveClickListener implements View.OnClickListener {

	final DialogInterface dialogInterface;
	final LinearLayout layout;
	final Dialog dialog;

	FiveClickListener(final DialogInterface dialogInterface,
			final LinearLayout layout, final Dialog dialog) {
		this.dialogInterface = dialogInterface;
		this.layout = layout;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(final View view) {
		DialogManager.fiveClick(this.dialogInterface);
		// INVISIBLE rather than GONE keeps the layout's space reserved in its parent, so the views
		// around it do not shift.
		this.layout.setVisibility(View.INVISIBLE);
		this.dialog.dismiss();
	}

}
