/*
 * Holds a doctor record with separate ids and display names for hospital and department, plus
 * name, job title and avatar. Aside from plain accessors, the class only produces a readable dump
 * of all eight fields through toString.
 */
package com.cn.galrivio.ehealth.bean;

import com.yunmall.ymsdk.net.model.BaseObject;

public class DoctorDetail extends BaseObject {

	private String id;
	
	private String truename;
	
	private String job_title;
	
	private String hospital_id;
	
	private String department_id;
	
	private String avatar;
	
	private String hospital;
	
	private String department;

	public String getAvatar() {
		return avatar;
	}

	public String getDepartment() {
		return department;
	}

	public String getDepartment_id() {
		return department_id;
	}

	public String getHospital() {
		return hospital;
	}

	public String getHospital_id() {
		return hospital_id;
	}

	public String getId() {
		return id;
	}

	public String getJob_title() {
		return job_title;
	}

	public String getTruename() {
		return truename;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public void setDepartment_id(String department_id) {
		this.department_id = department_id;
	}

	public void setHospital(String hospital) {
		this.hospital = hospital;
	}

	public void setHospital_id(String hospital_id) {
		this.hospital_id = hospital_id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setJob_title(String job_title) {
		this.job_title = job_title;
	}

	public void setTruename(String truename) {
		this.truename = truename;
	}

	@Override
	public String toString() {
		// Fields appear in declaration order, and unset ones print as null. For example, with only
		// id set to 5 the result is "DoctorDetail [id=5, truename=null, …, department=null]".
		return "DoctorDetail [id=" + id + ", truename=" + truename
				+ ", job_title=" + job_title + ", hospital_id=" + hospital_id
				+ ", department_id=" + department_id + ", avatar=" + avatar
				+ ", hospital=" + hospital + ", department=" + department + "]";
	}

	
}
