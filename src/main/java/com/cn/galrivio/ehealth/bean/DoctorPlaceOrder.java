/*
 * Response holding an order_no and a content string.
 */
package com.cn.galrivio.ehealth.bean;

import com.cn.galrivio.ehealth.request.BaseResponse;

public class DoctorPlaceOrder extends BaseResponse {
	/**
	 * Both values come back only through the getters, unchanged from what was set.
	 */
	private String order_no, content;

	public String getContent() {
		return content;
	}

	public String getOrder_no() {
		return order_no;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setOrder_no(String order_no) {
		this.order_no = order_no;
	}
}
