/*
 * Response that carries a single record_id string, which stays null until it is set.
 */
package com.cn.galrivio.ehealth.bean.orderinfo;

import com.cn.galrivio.ehealth.request.BaseResponse;

public class RecordId extends BaseResponse {
	private String record_id;

	public String getRecord_id() {
		return record_id;
	}

	public void setRecord_id(String record_id) {
		this.record_id = record_id;
	}
}
