/*
 * Wraps the hospital list of a response; the list stays null when no value was set, so check it
 * before iterating.
 */
package com.cn.galrivio.ehealth.bean;

import com.cn.galrivio.ehealth.request.BaseResponse;

import java.util.List;

/**
 * 医院列表
 */
public class HospitalResult extends BaseResponse {

	private List<Hospital> hospitalList;

	public List<Hospital> getHospitalList() {
		return hospitalList;
	}

	public void setHospitalList(List<Hospital> hospitalList) {
		this.hospitalList = hospitalList;
	}
}
