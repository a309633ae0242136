/*
 * Click handler that asks for confirmation before cancelling one appointment; confirming hands
 * control to CancelTypeThreeDialogListener, which sends the cancel request with type "3".
 */
package com.cn.galrivio.ehealth.adapter;

import android.view.View;

import com.cn.galrivio.ehealth.bean.Appointment;
import com.cn.galrivio.ehealth.view.dialog.AffirmDialog;

final class CancelAppointmentClickListener implements View.OnClickListener {
    final Appointment appointment;
    final AppointmentAdapter adapter;

    CancelAppointmentClickListener(AppointmentAdapter appointmentAdapter, Appointment appointment) {
        this.adapter = appointmentAdapter;
        this.appointment = appointment;
    }

    @Override
    public final void onClick(View view) {
        // Nothing is sent on the click itself; passing this listener lets the dialog listener read
        // the appointment and the adapter's context.
        AffirmDialog.showAdmissibilityDialog(this.adapter.context, "确认取消预约？", new CancelTypeThreeDialogListener(this));
    }
}
