package com.cn.galrivio.ehealth.view.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.cn.galrivio.ehealth.view.dialoginterface.DialogInterface;
import com.cn.galrivio.ehealth.view.dialoginterface.DialogManager;

final class DateConfirmListener implements View.OnClickListener {
    final TextView textView;
    final DialogInterface dialogInterface;
    final Dialog pd;

    DateConfirmListener(TextView textView, DialogInterface dialogInterface, Dialog dialog) {
        this.textView = textView;
        this.dialogInterface = dialogInterface;
        this.pd = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Builds year-month-day from the values the wheel listeners last stored. It then fires the
        // callback, if one was given, and closes the dialog.
        this.textView.setText(CaseChoiceDiaolg.selectedYear + "-" + CaseChoiceDiaolg.selectedMonth + "-" + CaseChoiceDiaolg.selectedDay);
        if (this.dialogInterface != null)
            DialogManager.oneClick(this.dialogInterface);
        this.pd.dismiss();
    }
}
