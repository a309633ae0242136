/*
 * Response wrapping a list of DoctorDetail entries in doctorlist. The list stays null until set,
 * and the getter returns the stored list itself.
 */
package com.cn.galrivio.ehealth.bean;

import com.cn.galrivio.ehealth.request.BaseResponse;

import java.util.List;

public class DoctorDetailResult extends BaseResponse {
	private List<DoctorDetail> doctorlist;

	public List<DoctorDetail> getDoctorlist() {
		return doctorlist;
	}

	public void setDoctorlist(List<DoctorDetail> doctorlist) {
		this.doctorlist = doctorlist;
	}
}
