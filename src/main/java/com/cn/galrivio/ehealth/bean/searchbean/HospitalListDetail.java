/*
 * Holds one hospital entry, made of a title, a hospital_id and a nested list of
 * DepartmentListDetail entries, as a BaseObject.
 */
package com.cn.galrivio.ehealth.bean.searchbean;

import com.yunmall.ymsdk.net.model.BaseObject;

import java.util.List;

public class HospitalListDetail extends BaseObject {
	
	private List<DepartmentListDetail> department_list;
	private String title;
	private String hospital_id;

	
	/**
	 * The no-argument constructor leaves every field null, for callers that fill the entry through
	 * setters.
	 */
	public HospitalListDetail(){}
	
	/**
	 * Sets only title and hospital_id; department_list stays null until setDepartment_list is
	 * called.
	 */
	public HospitalListDetail(String title, String hospital_id){
	    super();
	    this.title = title;
	    this.hospital_id = hospital_id;
	}

	public List<DepartmentListDetail> getDepartment_list() {
	
		return department_list;
	}

	public String getHospital_id() {
	
		return hospital_id;
	}

	public String getTitle() {
	
		return title;
	}

	/**
	 * Stores the given list reference itself, so later changes to that list show through
	 * getDepartment_list.
	 */
	public void setDepartment_list(List<DepartmentListDetail> departmentlist) {
	
		this.department_list = departmentlist;
	}

	public void setHospital_id(String hospital_id) {
	
		this.hospital_id = hospital_id;
	}

	public void setTitle(String title) {
	
		this.title = title;
	}

}
