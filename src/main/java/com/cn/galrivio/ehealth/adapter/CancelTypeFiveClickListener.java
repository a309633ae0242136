/*
 * The same confirm-then-cancel flow as the type "3" listener, except that confirming hands off to
 * CancelTypeFiveDialogListener, which cancels with type "5".
 */
package com.cn.galrivio.ehealth.adapter;

import android.view.View;

import com.cn.galrivio.ehealth.bean.Appointment;
import com.cn.galrivio.ehealth.view.dialog.AffirmDialog;

final class CancelTypeFiveClickListener implements View.OnClickListener {
    final Appointment appointment;
    final AppointmentAdapter adapter;

    CancelTypeFiveClickListener(AppointmentAdapter appointmentAdapter, Appointment appointment) {
        this.adapter = appointmentAdapter;
        this.appointment = appointment;
    }

    @Override
    public final void onClick(View view) {
        // This listener is passed on so the dialog side can read the appointment and adapter.
        AffirmDialog.showAdmissibilityDialog(this.adapter.context, "确认取消预约？", new CancelTypeFiveDialogListener(this));
    }
}
