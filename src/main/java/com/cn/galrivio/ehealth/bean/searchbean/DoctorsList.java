/*
 * Response wrapper that holds a list of DoctorsListDetail entries in its data field.
 */
package com.cn.galrivio.ehealth.bean.searchbean;

import com.cn.galrivio.ehealth.request.BaseResponse;

import java.util.List;

public class DoctorsList extends BaseResponse {
	
	private List<DoctorsListDetail> data;

	/**
	 * The accessors for data are named getDate and setDate, so code that reaches this list must
	 * use those names.
	 */
	public List<DoctorsListDetail> getDate() {
		return data;
	}

	public void setDate(List<DoctorsListDetail> data) {
		this.data = data;
	}
	

}
