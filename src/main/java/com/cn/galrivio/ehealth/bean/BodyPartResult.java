/*
 * Extends BaseResponse with a data list of BodyPartBean. Its toString prints only that list.
 */
package com.cn.galrivio.ehealth.bean;

import com.cn.galrivio.ehealth.request.BaseResponse;

import java.util.List;

public class BodyPartResult extends BaseResponse{
	private List<BodyPartBean> data;

	public List<BodyPartBean> getData() {
		return data;
	}

	public void setData(List<BodyPartBean> data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "BodyPartResult [data=" + data + "]";
	}

}
