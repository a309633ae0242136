/*
 * Click handler that passes one appointment to the adapter's handler as message 102, leaving what
 * happens next to that handler.
 */
package com.cn.galrivio.ehealth.adapter;

import android.os.Message;
import android.view.View;

import com.cn.galrivio.ehealth.bean.Appointment;

final class MessageOneClickListener implements View.OnClickListener {
    final AppointmentAdapter adapter;
    final Appointment appointment;

    MessageOneClickListener(AppointmentAdapter appointmentAdapter, Appointment appointment) {
        adapter = appointmentAdapter;
        this.appointment = appointment;
    }

    @Override
    public final void onClick(View view) {
        // The appointment travels in obj, so the handler receives the exact row object.
        Message message = new Message();
        message.obj = this.appointment;
        message.what = 102;
        this.adapter.handler.sendMessage(message);
    }
}
