/*
 * Holds one patient case-history record as thirteen strings and turns it into a URL-encoded form
 * fragment through toString. The getters and setters only read and write fields. toString reads
 * every field, so all of them should be set before the record is sent.
 */
package com.cn.galrivio.ehealth.bean;

import com.yunmall.ymsdk.net.model.BaseObject;

import java.net.URLEncoder;

public class CaseHistoryBean extends BaseObject {
	/**
	 * All values are strings, including age and the ids, so no numeric range or format is checked
	 * here.
	 */
	private String patients_id, name, doctor_name, gender, age, phone, introduction, firstvisit, department_id, disease,
			firstvisit_hospital, firstvisit_department, doctor_id;

	public String getAge() {
		return age;
	}

	public String getDepartment_id() {
		return department_id;
	}

	/**
	 * getDiseases and setDiseases read and write the field named disease, which toString emits
	 * under the key case_list[disease].
	 */
	public String getDiseases() {
		return disease;
	}

	public String getDoctor_id() {
		return doctor_id;
	}

	public String getDoctor_name() {
		return doctor_name;
	}

	public String getFirstvisit() {
		return firstvisit;
	}

	public String getFirstvisit_department() {
		return firstvisit_department;
	}

	/**
	 * getFistvisit_hospital returns firstvisit_hospital, the same field that
	 * setFirstvisit_hospital writes.
	 */
	public String getFistvisit_hospital() {
		return firstvisit_hospital;
	}

	public String getGender() {
		return gender;
	}

	public String getIntroduction() {
		return introduction;
	}

	public String getName() {
		return name;
	}

	public String getPatients_id() {
		return patients_id;
	}

	public String getPhone() {
		return phone;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public void setDepartment_id(String department_id) {
		this.department_id = department_id;
	}

	public void setDiseases(String disease) {
		this.disease = disease;
	}

	public void setDoctor_id(String doctor_id) {
		this.doctor_id = doctor_id;
	}

	public void setDoctor_name(String doctor_name) {
		this.doctor_name = doctor_name;
	}

	public void setFirstvisit(String firstvisit) {
		this.firstvisit = firstvisit;
	}

	public void setFirstvisit_department(String firstvisit_department) {
		this.firstvisit_department = firstvisit_department;
	}

	public void setFirstvisit_hospital(String firstvisit_hospital) {
		this.firstvisit_hospital = firstvisit_hospital;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPatients_id(String patients_id) {
		this.patients_id = patients_id;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	@Override
	public String toString() {
		// The result opens with the bare doctor_id value, which has no key of its own, and is
		// followed by case_list[...] pairs. doctor_id and patients_id are inserted unencoded. The
		// other eleven values pass through URLEncoder.encode, which uses the platform default
		// charset and turns spaces into plus signs. For example, doctor_id 7, patients_id 3 and
		// name "A B" give 7&case_list[patients_id]=3&case_list[name]=A+B&… A null doctor_id or
		// patients_id appears as the text null.
		return doctor_id + "&case_list[patients_id]=" + patients_id
				+ "&case_list[name]=" + URLEncoder.encode(name)
				+ "&case_list[doctor_name]=" + URLEncoder.encode(doctor_name)
				+ "&case_list[gender]=" + URLEncoder.encode(gender)
				+ "&case_list[age]=" + URLEncoder.encode(age)
				+ "&case_list[phone]=" + URLEncoder.encode(phone)
				+ "&case_list[introduction]=" + URLEncoder.encode(introduction)
				+ "&case_list[firstvisit]=" + URLEncoder.encode(firstvisit)
				+ "&case_list[department_id]=" + URLEncoder.encode(department_id)
				+ "&case_list[disease]=" + URLEncoder.encode(disease)
				+ "&case_list[firstvisit_hospital]=" + URLEncoder.encode(firstvisit_hospital)
				+ "&case_list[firstvisit_department]=" + URLEncoder.encode(firstvisit_department);
	}
}
