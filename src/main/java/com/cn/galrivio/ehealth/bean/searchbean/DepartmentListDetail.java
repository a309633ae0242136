/*
 * Holds one department of a hospital as an id and a title, both strings, with getters and setters.
 */
package com.cn.galrivio.ehealth.bean.searchbean;

import com.yunmall.ymsdk.net.model.BaseObject;

/**
 * 医院下的科室
 */
public class DepartmentListDetail extends BaseObject {

	private String id;
	private String title;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
