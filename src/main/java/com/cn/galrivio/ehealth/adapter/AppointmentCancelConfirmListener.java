/*
 * Sends the cancel request once the user confirms the dialog opened by AppointmentCancelListener.
 * Only the first dialog button acts: it takes the appointment id from that listener, the member id
 * from the application singleton, and calls AppointmentManager.orderCancel with state "0" and an
 * AppointmentCancelResponseCallback that reaches the adapter back through this object.
 */
package com.cn.galrivio.ehealth.adapter;

import com.cn.galrivio.ehealth.service.AppointmentManager;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.view.dialoginterface.DialogInterface;

/**
 * 取消挂号，确定回调
 * 
 */
final class AppointmentCancelConfirmListener implements DialogInterface {
    /**
     * Back-reference through which both the tapped appointment and the adapter's context are
     * reached.
     */
    final AppointmentCancelListener parent;

    AppointmentCancelConfirmListener(AppointmentCancelListener parent) {
        this.parent = parent;
    }

    @Override
    public final void OnOneClick() {
        String id = parent.appointment.getId();
        String member_id = EHealthApplication.getInstance().getMember().member_id;
        // This literal is the only difference from AppointmentCancelOtherConfirmListener, which
        // sends "1" in the same call.
        String state = "0";
        AppointmentManager.orderCancel(parent.adapter.context, id, member_id, state,
                new AppointmentCancelResponseCallback(this));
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
