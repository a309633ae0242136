/*
 * Submits the order when pay is tapped, after opening a progress dialog that the chosen callback
 * closes. For inquiry type 2, the case is first updated with its hospital and department, and
 * UploadRecordCallback then creates the order. Every other type books the doctor directly with the
 * time, consult type and coupon id.
 */
package com.cn.galrivio.ehealth.activity.coupon;

import android.view.View;

import com.cn.galrivio.ehealth.service.CreationManager;
import com.cn.galrivio.ehealth.service.DoctorDetailManager;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.yunmall.ymsdk.widget.YmProgressLoading;

final class PlaceOrderClickListener implements View.OnClickListener {
	final OrderCreateActivity activity;

	PlaceOrderClickListener(OrderCreateActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		YmProgressLoading.show(activity, "正在提交订单...");
		if (activity.inquiryType == 2) {
			CreationManager.updateCase(activity, activity.caseId, activity.hospitalId, activity.departmentId,
					new UploadRecordCallback(activity));
		} else {
			String member_id = EHealthApplication.getInstance().getMember().member_id;
			
			// couponId is still null here when no coupon was picked.
			DoctorDetailManager.placeOrder(activity, activity.doctorId, member_id, activity.appointmentTime, activity.consultType, activity.couponId, new PlaceOrderCallback(this));
		}
	}
}
