/*
 * Handles the refund confirmation dialog; only the first button acts, and the other five do
 * nothing.
 */
package com.cn.galrivio.ehealth.activity.refund;

import com.cn.galrivio.ehealth.service.AppointmentManager;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.view.dialoginterface.DialogInterface;

final class RefundDialogListener implements DialogInterface {
	final RefundMoneyActivity activity;

	RefundDialogListener(RefundMoneyActivity refundMoneyActivity) {
		this.activity = refundMoneyActivity;
	}

	@Override
	public final void OnFiveClick() {

	}

	@Override
	public final void OnFourClick() {

	}

	@Override
	public final void OnOneClick() {
		String memberId = EHealthApplication.getInstance().getMember().member_id;
		// Sends the refund for the shown appointment with the logged-in member's id and the
		// fullReason that onClick built before opening this dialog; RefundResponseCallback handles
		// the reply.
		AppointmentManager.orderRefund(activity, activity.appointment.getId(), memberId, activity.fullReason, new RefundResponseCallback(activity));
		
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
