/*
 * Wraps the department list of a response; the list stays null when no value was set, so check it
 * before iterating.
 */
package com.cn.galrivio.ehealth.bean;

import com.cn.galrivio.ehealth.request.BaseResponse;
import java.util.List;

/**
 * 科室列表
 */
public class DepartmentResult extends BaseResponse {

	private List<Department> departmentList;

	public List<Department> getDepartmentList() {
		return departmentList;
	}

	public void setDepartmentList(List<Department> departmentList) {
		this.departmentList = departmentList;
	}

}
