/*
 * Routes messages for the appointment list fragment. Code 100 calls loadOrderList(1). Codes 101,
 * 102, 200 and 300 open the pay, refund, doctor-evaluation and rehabilitation screens for a
 * result. Codes 1000 and 1001 end a refresh on the current or history list and close the loading
 * dialog. Any other code falls to default and is ignored. All state is read from the fragment
 * given at construction: its lists, its empty view and its request-code constants.
 */
package com.cn.galrivio.ehealth.actFragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.cn.galrivio.ehealth.activity.evaluate.EvaluateDoctorActivity;
import com.cn.galrivio.ehealth.activity.evaluate.RehabilitationActivity;
import com.cn.galrivio.ehealth.activity.pay.PayActivity;
import com.cn.galrivio.ehealth.activity.refund.RefundMoneyActivity;
import com.cn.galrivio.ehealth.bean.Appointment;
import com.yunmall.ymsdk.widget.YmProgressLoading;

/**
 * Dispatches on msg.what. Codes 101, 102 and 200 carry an Appointment and 300 carries an order id
 * String. Each screen opened here returns under its own request code from
 * MainAppointmentListFragment.
 */
final class AppointmentHandler extends Handler {
	
	/**
	 * Each case reads or starts activities through this reference, so the fragment must be
	 * attached; otherwise getActivity() returns null for the Intent.
	 */
	final MainAppointmentListFragment fragment;
	
	AppointmentHandler(MainAppointmentListFragment aFragment){
		fragment = aFragment;
	}

	@Override
	public final void handleMessage(Message msg) {
		
		switch (msg.what) {
		case 100:
			//回调
			fragment.loadOrderList(1);
			break;
		case 101:
			// The cast throws ClassCastException if a 101 message carries anything but an
			// Appointment.
			Appointment orderBean = (Appointment) msg.obj;
			String orderId = orderBean.getId();
			Double amount = Double.valueOf(orderBean.getOrder_amount());
			Intent intent = new Intent(fragment.getActivity(), PayActivity.class);
			// PayActivity gets only the id and order number. The refund and evaluate screens get
			// the whole Appointment.
			intent.putExtra("ORDERID", orderId);
			intent.putExtra("ORDERNO", orderBean.getOrder_no());
			fragment.startActivityForResult(intent, MainAppointmentListFragment.PAY_MONEY_TAG);
			break;
		case 102:
			Appointment orderBean1 = (Appointment) msg.obj;
			Intent refundIntent = new Intent(fragment.getActivity(), RefundMoneyActivity.class);
			// putExtra only takes an object like this if it is Serializable or Parcelable, so
			// Appointment must stay one of them.
			refundIntent.putExtra("Appointment", orderBean1);
			fragment.startActivityForResult(refundIntent, MainAppointmentListFragment.REFUND_MONEY_TAG);
			break;
		case 200:
			Appointment orderBean2 = (Appointment) msg.obj;
			Intent evaluateIntent = new Intent(fragment.getActivity(), EvaluateDoctorActivity.class);
			evaluateIntent.putExtra("Appointment", orderBean2);
			fragment.startActivityForResult(evaluateIntent, MainAppointmentListFragment.EVALUTE_DOCTOR_TAG);
			break;
		case 300:
			String orderId1 = (String) msg.obj;
			Intent evaluateIntent1 = new Intent(fragment.getActivity(), RehabilitationActivity.class);
			evaluateIntent1.putExtra("order_id", orderId1);
			fragment.startActivityForResult(evaluateIntent1, MainAppointmentListFragment.REHABILITATION_TAG);
			break;
		case 1000:
			
			// Ends the pull-to-refresh state on the current list and attaches the fragment's empty
			// view, then closes the shared YmProgressLoading dialog.
			fragment.currentList.onRefreshComplete();
			fragment.currentList.setEmptyView(fragment.currentEmptyView);
			// 封装好的取消显示界面
			YmProgressLoading.close();
			break;
		case 1001:
			
			fragment.historyList.onRefreshComplete();
			fragment.historyList.setEmptyView(fragment.currentEmptyView);
			// 封装好的取消显示界面
			YmProgressLoading.close();
			break;
		default:
			break;
		}
	}

}
