/*
 * Carries the order number and order id of a newly created order, both as strings, next to
 * BaseResponse's code and msg.
 */
package com.cn.galrivio.ehealth.bean.orderinfo;

import com.cn.galrivio.ehealth.request.BaseResponse;

/**
 * 创建订单的返回：订单号和订单id
 */
public class OrderInfoBean extends BaseResponse {

	private String order_no;
	private String order_id;

	public String getOrder_no() {
		return order_no;
	}

	public void setOrder_no(String order_no) {
		this.order_no = order_no;
	}

	public String getOrder_id() {
		return order_id;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

}
