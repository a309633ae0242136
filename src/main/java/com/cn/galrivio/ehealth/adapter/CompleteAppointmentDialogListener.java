/*
 * Dialog callback for the completion confirmation: only OnOneClick acts, calling orderAffirm,
 * which, unlike orderCancel, takes no type string; the other five handlers are empty.
 */
package com.cn.galrivio.ehealth.adapter;

import com.cn.galrivio.ehealth.service.AppointmentManager;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.view.dialoginterface.DialogInterface;

final class CompleteAppointmentDialogListener implements DialogInterface {
    final CompleteAppointmentClickListener parent;

    CompleteAppointmentDialogListener(CompleteAppointmentClickListener completeAppointmentClickListener) {
        parent = completeAppointmentClickListener;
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
        AppointmentManager.orderAffirm(parent.adapter.context, id, memberId, new CompleteAppointmentCallback(this));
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
