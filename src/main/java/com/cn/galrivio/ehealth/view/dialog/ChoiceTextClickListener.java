/*
 * Click handler that writes the date held in CaseChoiceDiaolg's static selectedYear, selectedMonth
 * and selectedDay into a TextView. It then fires the first DialogInterface callback through
 * DialogManager and closes the dialog.
 */
package com.cn.galrivio.ehealth.view.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.cn.galrivio.ehealth.view.dialoginterface.DialogInterface;
import com.cn.galrivio.ehealth.view.dialoginterface.DialogManager;

final class ChoiceTextClickListener implements View.OnClickListener {
	final TextView textView;
	final DialogInterface dialogInterface;
	final Dialog dialog;

	ChoiceTextClickListener(final TextView textView, final DialogInterface dialogInterface, final Dialog dialog) {
		this.textView = textView;
		this.dialogInterface = dialogInterface;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(final View view) {
		// The values are appended as they are, with no padding added here, so 2023, 5 and 7 give
		// "2023-5-7".
		this.textView.setText(new StringBuilder().append(CaseChoiceDiaolg.selectedYear).append('-').append(CaseChoiceDiaolg.selectedMonth).append('-').append(CaseChoiceDiaolg.selectedDay).toString());
		DialogManager.oneClick(this.dialogInterface);
		this.dialog.dismiss();
	}
}
