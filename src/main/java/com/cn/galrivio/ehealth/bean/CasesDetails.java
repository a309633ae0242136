/*
 * Holds the full detail of one medical case record: patient identity, department, clinic time, a
 * list of diagnosis strings, and a nested list of disease-course entries. Each DiseaseCourseBean
 * in turn carries its own list of RecordFile attachments, so the record nests three levels deep.
 * The accessors only read and write fields.
 */
package com.cn.galrivio.ehealth.bean;

import com.yunmall.ymsdk.net.model.BaseObject;

import java.util.List;

public class CasesDetails extends BaseObject {

	private String id;

	private String case_id;

	/**
	 * An int rather than a string, so it reads as 0 whenever it was never set.
	 */
	private int record_type;

	private String title;

	private String illness;

	private String department_id;

	private String department_name;

	private String clinic_time;

	private String name;

	private String phone;

	/**
	 * Also an int, so it defaults to 0, whereas the patient beans elsewhere keep gender as a
	 * string.
	 */
	private int gender;

	private String age;

	/**
	 * The field is named brithday as it stands, and getBrithday and setBrithday use that same
	 * spelling.
	 */
	private String brithday;

	private String idcard;

	private String ctime;

	/**
	 * Each diagnosis is a plain string; this list stays null until setDiagnosis_list is called.
	 */
	private List<String> diagnosis_list;

	/**
	 * Both list getters return the stored list object itself, so changes a caller makes to the
	 * list are seen through this instance.
	 */
	private List<DiseaseCourseBean> diseasecourse;

	public String getAge() {
		return age;
	}

	public String getBrithday() {
		return brithday;
	}

	public String getCase_id() {
		return case_id;
	}

	public String getClinic_time() {
		return clinic_time;
	}

	public String getCtime() {
		return ctime;
	}

	public String getDepartment_id() {
		return department_id;
	}

	public String getDepartment_name() {
		return department_name;
	}

	public List<String> getDiagnosis_list() {
		return diagnosis_list;
	}

	public List<DiseaseCourseBean> getDiseasecourse() {
		return diseasecourse;
	}

	public int getGender() {
		return gender;
	}

	public String getId() {
		return id;
	}

	public String getIdcard() {
		return idcard;
	}

	public String getIllness() {
		return illness;
	}

	public String getName() {
		return name;
	}

	public String getPhone() {
		return phone;
	}

	public int getRecord_type() {
		return record_type;
	}

	public String getTitle() {
		return title;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public void setBrithday(String brithday) {
		this.brithday = brithday;
	}

	public void setCase_id(String case_id) {
		this.case_id = case_id;
	}

	public void setClinic_time(String clinic_time) {
		this.clinic_time = clinic_time;
	}

	public void setCtime(String ctime) {
		this.ctime = ctime;
	}

	public void setDepartment_id(String department_id) {
		this.department_id = department_id;
	}

	public void setDepartment_name(String department_name) {
		this.department_name = department_name;
	}

	public void setDiagnosis_list(List<String> diagnosis_list) {
		this.diagnosis_list = diagnosis_list;
	}

	public void setDiseasecourse(List<DiseaseCourseBean> diseasecourse) {
		this.diseasecourse = diseasecourse;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIdcard(String idcard) {
		this.idcard = idcard;
	}

	public void setIllness(String illness) {
		this.illness = illness;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setRecord_type(int record_type) {
		this.record_type = record_type;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
