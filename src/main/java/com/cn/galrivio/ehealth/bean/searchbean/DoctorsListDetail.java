/*
 * Holds one doctor entry as nine String fields (name, id, avatar, department, hospital, job title,
 * registration amount, schedule and skills), with plain getters and setters on a BaseObject.
 */
package com.cn.galrivio.ehealth.bean.searchbean;

import com.yunmall.ymsdk.net.model.BaseObject;

public class DoctorsListDetail extends BaseObject {
	
	private String truename;
	/**
	 * id is a String and is never checked here for null or empty values.
	 */
	private String id;
	private String avatar;
	private String department;
	private String hospital;
	private String job_title;
    /**
     * register_amount is a String, so arithmetic or currency formatting of the amount is left to
     * the caller.
     */
    private String register_amount;
    /**
     * schedule and skilled are also free text; this class neither parses nor validates them.
     */
    private String schedule;
    private String skilled;
	public String getAvatar() {
	
		return avatar;
	}

	public String getDepartment() {
	
		return department;
	}


	public String getHospital() {
	
		return hospital;
	}

	public String getId() {
	
		return id;
	}

	public String getJob_title() {
	
		return job_title;
	}

	public String getRegister_amount() {
		return register_amount;
	}

	public String getSchedule() {
		return schedule;
	}

	public String getSkilled() {
		return skilled;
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

	public void setHospital(String hospital) {
	
		this.hospital = hospital;
	}

	public void setId(String id) {
	
		this.id = id;
	}

	public void setJob_title(String job_title) {
	
		this.job_title = job_title;
	}

	public void setRegister_amount(String register_amount) {
		this.register_amount = register_amount;
	}

	public void setSchedule(String schedule) {
		this.schedule = schedule;
	}

	public void setSkilled(String skilled) {
		this.skilled = skilled;
	}

	public void setTruename(String truename) {
	
		this.truename = truename;
	}
	

	
}
