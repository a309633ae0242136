/*
 * Response wrapper whose data field holds a list of HotHospitals entries.
 */
package com.cn.galrivio.ehealth.bean.searchbean;

import com.cn.galrivio.ehealth.request.BaseResponse;

import java.util.List;

public class HotHospital extends BaseResponse {
	
	private List<HotHospitals> data;

	public List<HotHospitals> getData() {
		return data;
	}

	public void setData(List<HotHospitals> data) {
		this.data = data;
	}
	
}
