/*
 * Holds one disease-course entry of a case: where and by whom it was recorded, when, a type code,
 * free-text content and any attached record files. CasesDetails keeps a list of these.
 */
package com.cn.galrivio.ehealth.bean;

import com.yunmall.ymsdk.net.model.BaseObject;

import java.util.List;

public class DiseaseCourseBean extends BaseObject {
	private String id;

	/**
	 * Kept as a string; its relation to id or to the enclosing case is not set here.
	 */
	private String fid;

	private String hospital;

	private String department;

	private String doctor_name;

	private String ctime;

	/**
	 * An int code that reads 0 until setCourse_type is called; its meaning is not defined in this
	 * class.
	 */
	private int course_type;

	private String content;

	/**
	 * Stays null until setRecord_file is called, and getRecord_file returns the stored list
	 * itself.
	 */
	private List<RecordFile> record_file;

	public String getContent() {
		return content;
	}

	public int getCourse_type() {
		return course_type;
	}

	public String getCtime() {
		return ctime;
	}

	public String getDepartment() {
		return department;
	}

	public String getDoctor_name() {
		return doctor_name;
	}

	public String getFid() {
		return fid;
	}

	public String getHospital() {
		return hospital;
	}

	public String getId() {
		return id;
	}

	public List<RecordFile> getRecord_file() {
		return record_file;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCourse_type(int course_type) {
		this.course_type = course_type;
	}

	public void setCtime(String ctime) {
		this.ctime = ctime;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public void setDoctor_name(String doctor_name) {
		this.doctor_name = doctor_name;
	}

	public void setFid(String fid) {
		this.fid = fid;
	}

	public void setHospital(String hospital) {
		this.hospital = hospital;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setRecord_file(List<RecordFile> record_file) {
		this.record_file = record_file;
	}
}
