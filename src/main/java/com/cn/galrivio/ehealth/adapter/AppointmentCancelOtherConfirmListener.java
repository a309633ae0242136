/*
 * Sends the cancel request once the user confirms the dialog opened by
 * AppointmentCancelOtherListener. Only the first dialog button acts: it takes the appointment id
 * from that listener, the member id from the application singleton, and calls
 * AppointmentManager.orderCancel with state "1" and an AppointmentCancelOtherResponseCallback.
 */
package com.cn.galrivio.ehealth.adapter;

import com.cn.galrivio.ehealth.service.AppointmentManager;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.view.dialoginterface.DialogInterface;

/**
 * 取消挂号，确定回调
 * 
 */
final class AppointmentCancelOtherConfirmListener implements DialogInterface {
    final AppointmentCancelOtherListener parent;

    AppointmentCancelOtherConfirmListener(AppointmentCancelOtherListener parent) {
        this.parent = parent;
    }

    @Override
    public final void OnOneClick() {
        String id = parent.appointment.getId();
        String member_id = EHealthApplication.getInstance().getMember().member_id;
        // Differs from AppointmentCancelConfirmListener only here; that class sends "0" for the
        // same request.
        String state = "1";
        AppointmentManager.orderCancel(parent.adapter.context, id, member_id, state,
                new AppointmentCancelOtherResponseCallback(this));
    }

    @Override
    public final void OnTwoClick() {

    }

    @Override
    public final void OnThreeClick() {

    }

    @Override
    public final void OnFourClick() {

    }

    @Override
    public final void OnFiveClick() {
    }

    @Override
    public final void OnSixClick() {
    }

}
