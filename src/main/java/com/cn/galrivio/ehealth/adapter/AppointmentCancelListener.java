/*
 * Handles a tap on an appointment row's cancel control by opening a confirmation dialog on the
 * adapter's context. It wraps itself in an AppointmentCancelConfirmListener, which later reads
 * this object's adapter and appointment fields to send the request.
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
final class AppointmentCancelListener implements OnClickListener {
    final AppointmentAdapter adapter;
    final Appointment appointment;

    AppointmentCancelListener(AppointmentAdapter adapter, Appointment appointment) {
        this.adapter = adapter;
        this.appointment = appointment;
    }

    @Override
    public final void onClick(View view) {
        AffirmDialog.showAdmissibilityDialog(adapter.context, "确认取消预约？", new AppointmentCancelConfirmListener(this));
    }

}
