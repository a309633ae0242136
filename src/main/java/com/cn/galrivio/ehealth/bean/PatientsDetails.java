/*
 * Holds the patient part of a case as plain fields with getters and setters; it is Serializable
 * but, unlike the list entries, does not extend BaseObject.
 */
package com.cn.galrivio.ehealth.bean;

import java.io.Serializable;

/**
 * 病历中的患者信息（性别 1 男 2 女）
 */
public class PatientsDetails implements Serializable {

	private String id;
	private String name;
	/**
	 * Sex is an int, so an unset value reads as 0.
	 */
	private int sex;
	private String brithday;
	/**
	 * Age is a String here while CaseListBean keeps it as an int; nothing in this class derives it
	 * from brithday.
	 */
	private String age;
	private String mobile;
	private String idcard;
	private String clinic_time;
	/**
	 * Both the department name and its id are stored; setting one does not change the other.
	 */
	private String department;
	private String department_id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public String getBrithday() {
		return brithday;
	}

	public void setBrithday(String brithday) {
		this.brithday = brithday;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getIdcard() {
		return idcard;
	}

	public void setIdcard(String idcard) {
		this.idcard = idcard;
	}

	public String getClinic_time() {
		return clinic_time;
	}

	public void setClinic_time(String clinic_time) {
		this.clinic_time = clinic_time;
	}

	public String getDepartment() {
		return department;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public String getDepartment_id() {
		return department_id;
	}

	public void setDepartment_id(String department_id) {
		this.department_id = department_id;
	}

}
