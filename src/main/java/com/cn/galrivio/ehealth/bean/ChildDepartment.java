/*
 * Describes one child department by id, parent_id, title, brief text and two timestamps, all kept
 * as strings. It also holds a we_account_id that only the setter fills. Department keeps a list of
 * these in its son field.
 */
package com.cn.galrivio.ehealth.bean;

import com.yunmall.ymsdk.net.model.BaseObject;

public class ChildDepartment extends BaseObject{
	
	private String id;//科室id
	
	/**
	 * Holds a parent id string; nothing here checks that it matches the id of the Department that
	 * lists this child.
	 */
	private String parent_id;
	
	private String title;
	
	private String brief;
	
	private String modify_time;
	
	private String create_time;
	
	private String we_account_id;
	
	/**
	 * The only constructor; because it is declared, Java adds no no-argument constructor. Every
	 * caller must therefore pass these six values. we_account_id is not among them and stays null
	 * until setWe_account_id is called.
	 */
	public ChildDepartment(String id, String parent_id, String title,
			String brief, String modify_time, String create_time) {
		super();
		this.id = id;
		this.parent_id = parent_id;
		this.title = title;
		this.brief = brief;
		this.modify_time = modify_time;
		this.create_time = create_time;
	}

	public String getBrief() {
		return brief;
	}

	public String getCreate_time() {
		return create_time;
	}

	public String getId() {
		return id;
	}

	public String getModify_time() {
		return modify_time;
	}

	public String getParent_id() {
		return parent_id;
	}

	public String getTitle() {
		return title;
	}

	public String getWe_account_id() {
		return we_account_id;
	}

	public void setBrief(String brief) {
		this.brief = brief;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setModify_time(String modify_time) {
		this.modify_time = modify_time;
	}

	public void setParent_id(String parent_id) {
		this.parent_id = parent_id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setWe_account_id(String we_account_id) {
		this.we_account_id = we_account_id;
	}
}
