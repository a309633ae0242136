/*
 * Dialog callback for the type "3" cancel confirmation: only OnOneClick acts, and the other five
 * handlers are empty, so those buttons leave the appointment unchanged.
 */
package com.cn.galrivio.ehealth.adapter;

import com.cn.galrivio.ehealth.service.AppointmentManager;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.view.dialoginterface.DialogInterface;

final class CancelTypeThreeDialogListener implements DialogInterface {
    final CancelAppointmentClickListener parent;

    CancelTypeThreeDialogListener(CancelAppointmentClickListener cancelAppointmentClickListener) {
        parent = cancelAppointmentClickListener;
    }

    @Override
    public final void OnFiveClick() {
    }

    @Override
    public final void OnFourClick() {
    }

    @Override
    public final void OnOneClick() {
        String id = parent.appointment.getId();
        // The member id is read from the application's current member at click time, not from the
        // appointment.
        String memberId = EHealthApplication.getInstance().getMember().member_id;
        // The callback gets this listener so it can walk back to the adapter's context and
        // handler.
        AppointmentManager.orderCancel(parent.adapter.context, id, memberId, "3", new CancelTypeThreeCallback(this));
    }

    @Override
    public final void OnSixClick() {
    }

    @Override
    public final void OnThreeClick() {
    }

    @Override
    public final void OnTwoClick() {
    }
}
