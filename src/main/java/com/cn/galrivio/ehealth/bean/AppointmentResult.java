package com.cn.galrivio.ehealth.bean;

import com.cn.galrivio.ehealth.request.BaseResponse;

import java.util.List;

public class AppointmentResult extends BaseResponse{

	/**
	 * Null until it is set.
	 */
	private List<Appointment> order_list;

	public List<Appointment> getOrder_list() {
		return order_list;
	}

	public void setOrder_list(List<Appointment> order_list) {
		this.order_list = order_list;
	}
}
