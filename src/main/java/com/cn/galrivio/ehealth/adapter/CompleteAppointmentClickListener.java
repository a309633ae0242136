/*
 * Click handler that asks the user to confirm completion of one appointment; confirming hands off
 * to CompleteAppointmentDialogListener, which sends the affirm request.
 */
package com.cn.galrivio.ehealth.adapter;

import android.view.View;

import com.cn.galrivio.ehealth.bean.Appointment;
import com.cn.galrivio.ehealth.view.dialog.AffirmDialog;

final class CompleteAppointmentClickListener implements View.OnClickListener {
    final Appointment appointment;
    final AppointmentAdapter adapter;

    CompleteAppointmentClickListener(AppointmentAdapter appointmentAdapter, Appointment appointment) {
        this.adapter = appointmentAdapter;
        this.appointment = appointment;
    }

    @Override
    public final void onClick(View view) {
        // Nothing is sent on the click itself; this listener carries the appointment and adapter
        // to the dialog side.
        AffirmDialog.showAdmissibilityDialog(this.adapter.context, "确认完成", new CompleteAppointmentDialogListener(this));
    }
}
