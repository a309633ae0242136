/*
 * Carries the fee as a string in values; it must be parsed before arithmetic.
 */
package com.cn.galrivio.ehealth.bean.orderinfo;

import com.cn.galrivio.ehealth.request.BaseResponse;

/**
 * 预约费用
 */
public class OrderMoney extends BaseResponse {

	private String values;

	public String getValues() {
		return values;
	}

	public void setValues(String values) {
		this.values = values;
	}

}
