/*
 * Response wrapper whose hospitalList field holds HospitalListDetail entries; its accessors are
 * named after hospitalList rather than data.
 */
package com.cn.galrivio.ehealth.bean.searchbean;

import com.cn.galrivio.ehealth.request.BaseResponse;

import java.util.List;

public class HospitalList extends BaseResponse {
	
    private List<HospitalListDetail> hospitalList;

	public List<HospitalListDetail> getHospitalList() {
	
		return hospitalList;
	}

	public void setHospitalList(List<HospitalListDetail> hospitalList) {
	
		this.hospitalList = hospitalList;
	}
	
}
