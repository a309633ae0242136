/*
 * Response wrapper whose data holds a list of Hxcontactbean contacts, stored and returned as the
 * same reference.
 */
package com.cn.galrivio.ehealth.bean.hanxin;

import com.cn.galrivio.ehealth.request.BaseResponse;

import java.util.List;

public class HxcontactlistResult extends BaseResponse {
	private List<Hxcontactbean> data;

	public List<Hxcontactbean> getData() {
		return data;
	}

	public void setData(List<Hxcontactbean> data) {
		this.data = data;
	}
}
