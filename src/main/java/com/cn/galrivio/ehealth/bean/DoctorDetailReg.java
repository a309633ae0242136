package com.cn.galrivio.ehealth.bean;

import com.cn.galrivio.ehealth.request.BaseResponse;

import java.util.List;

/**
 * Response for one doctor's profile and schedule. attention is a String here, unlike the int in
 * Doctor, so values need conversion when copied between the two.
 */
public class DoctorDetailReg extends BaseResponse {
	private String doctorname, hospital, department, job_title, avatar, skilled, brief, attention;

	/**
	 * Null until set. Each entry is one schedule row.
	 */
	private List<DoctorDetailReg$schedule> schedule_data;

	/**
	 * An int flag that reads 0 when absent. No set of allowed values is enforced here.
	 */
	private int isimopen;

	public String getAttention() {
		return attention;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getBrief() {
		return brief;
	}

	public String getDepartment() {
		return department;
	}

	public String getDoctorname() {
		return doctorname;
	}

	public String getHospital() {
		return hospital;
	}

	public int getIsimopen() {
		return isimopen;
	}

	public String getJob_title() {
		return job_title;
	}

	public List<DoctorDetailReg$schedule> getSchedule_data() {
		return schedule_data;
	}

	public String getSkilled() {
		return skilled;
	}

	public void setAttention(String attention) {
		this.attention = attention;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setBrief(String brief) {
		this.brief = brief;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public void setDoctorname(String doctorname) {
		this.doctorname = doctorname;
	}

	public void setHospital(String hospital) {
		this.hospital = hospital;
	}

	public void setIsimopen(int isimopen) {
		this.isimopen = isimopen;
	}

	public void setJob_title(String job_title) {
		this.job_title = job_title;
	}

	public void setSchedule_data(List<DoctorDetailReg$schedule> schedule_data) {
		this.schedule_data = schedule_data;
	}

	public void setSkilled(String skilled) {
		this.skilled = skilled;
	}
}
