/*
 * Shows the same cancel-confirmation prompt as AppointmentCancelListener but hands itself to a
 * CancelTypeTwoDialogListener. What happens after confirmation is therefore decided by that class,
 * not by the two cancel confirm listeners in this package.
 */
package com.cn.galrivio.ehealth.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.cn.galrivio.ehealth.bean.Appointment;
import com.cn.galrivio.ehealth.view.dialog.AffirmDialog;

/**
 * 取消预约点击事件
 * 
 */
final class AppointmentRemoveListener implements OnClickListener {
    final AppointmentAdapter adapter;
    final Appointment appointment;

    AppointmentRemoveListener(AppointmentAdapter adapter, Appointment appointment) {
        this.adapter = adapter;
        this.appointment = appointment;
    }

    @Override
    public final void onClick(View view) {
        AffirmDialog.showAdmissibilityDialog(adapter.context, "确认取消预约？", new CancelTypeTwoDialogListener(this));
    }

}
