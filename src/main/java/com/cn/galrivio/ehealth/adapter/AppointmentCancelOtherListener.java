/*
 * Handles a tap on an appointment row's cancel control by opening the same confirmation prompt as
 * AppointmentCancelListener. It hands itself to an AppointmentCancelOtherConfirmListener, so
 * confirming sends the cancel with state "1" instead of "0".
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
final class AppointmentCancelOtherListener implements OnClickListener {
    final AppointmentAdapter adapter;
    final Appointment appointment;

    AppointmentCancelOtherListener(AppointmentAdapter adapter, Appointment appointment) {
        this.adapter = adapter;
        this.appointment = appointment;
    }

    @Override
    public final void onClick(View view) {
        AffirmDialog.showAdmissibilityDialog(adapter.context, "确认取消预约？", new AppointmentCancelOtherConfirmListener(this));
    }

}
