/*
 * Turns a tap on an appointment's delete control into a handler message. No dialog or request is
 * made here: only the appointment id goes out as msg.obj with what set to 300, and the adapter's
 * handler decides what follows.
 */
package com.cn.galrivio.ehealth.adapter;

import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;

import com.cn.galrivio.ehealth.bean.Appointment;

/**
 * 删除预约点击事件
 * 
 */
final class AppointmentDeleteListener implements OnClickListener {
    final AppointmentAdapter adapter;
    final Appointment appointment;

    AppointmentDeleteListener(AppointmentAdapter adapter, Appointment appointment) {
        this.adapter = adapter;
        this.appointment = appointment;
    }

    @Override
    public final void onClick(View view) {
        String id = appointment.getId();
        Message msg = new Message();
        msg.obj = id;
        msg.what = 300;
        adapter.handler.sendMessage(msg);
    }

}
