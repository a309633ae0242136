/*
 * Forwards a tap on an appointment row to the adapter's handler as a message with what set to 101.
 * Unlike the delete listener, which sends only the id, it passes the whole Appointment object as
 * obj.
 */
package com.cn.galrivio.ehealth.adapter;

import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;

import com.cn.galrivio.ehealth.bean.Appointment;

/**
 * 预约详情
 * 
 */
final class AppointmentDetailListener implements OnClickListener {
    final AppointmentAdapter adapter;
    final Appointment appointment;

    AppointmentDetailListener(AppointmentAdapter adapter, Appointment appointment) {
        this.adapter = adapter;
        this.appointment = appointment;
    }

    @Override
    public final void onClick(View view) {
        Message msg = new Message();
        msg.obj = appointment;
        msg.what = 101;
        adapter.handler.sendMessage(msg);
    }

}
