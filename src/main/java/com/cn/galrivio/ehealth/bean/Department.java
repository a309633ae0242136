/*
 * Describes a root department with an id, a title and an optional list of ChildDepartment entries
 * in son, plus parent_id and weaccount_group_id, which only the setters fill.
 */
package com.cn.galrivio.ehealth.bean;

import com.yunmall.ymsdk.net.model.BaseObject;

import java.util.List;

public class Department extends BaseObject {
	private String id;

	private String title;// 根科室名

	private String weaccount_group_id;

	private String parent_id;

	private List<ChildDepartment> son;

	/**
	 * Leaves every field null.
	 */
	public Department(){
		
	}
	
	/**
	 * Leaves son null, so getSon callers must handle a null list.
	 */
	public Department(String id, String title) {
		super();
		this.id = id;
		this.title = title;
	}

	/**
	 * The list passed in is stored as given and is not copied.
	 */
	public Department(String id, String title, List<ChildDepartment> son) {
		super();
		this.id = id;
		this.title = title;
		this.son = son;
	}

	public String getId() {
		return id;
	}

	public String getParent_id() {
		return parent_id;
	}

	public List<ChildDepartment> getSon() {
		return son;
	}

	public String getTitle() {
		return title;
	}

	public String getWeaccount_group_id() {
		return weaccount_group_id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setParent_id(String parent_id) {
		this.parent_id = parent_id;
	}

	public void setSon(List<ChildDepartment> son) {
		this.son = son;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setWeaccount_group_id(String weaccount_group_id) {
		this.weaccount_group_id = weaccount_group_id;
	}
}
