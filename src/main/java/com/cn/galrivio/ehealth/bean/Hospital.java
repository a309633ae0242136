/*
 * Holds a hospital's details in public fields that are read directly, since only setters are
 * provided; it is Serializable, so it can travel as an Intent extra.
 */
package com.cn.galrivio.ehealth.bean;

import com.yunmall.ymsdk.net.model.BaseObject;

import java.io.Serializable;
import java.util.List;

/**
 * 医院：名称、等级、图片、简介、电话、地址、坐标（location_x 经度，location_y 纬度）和院内平面图
 */
public class Hospital extends BaseObject implements Serializable {

	public String id;
	public String title;
	public String level;
	public String picture;
	public String brief;
	public String phone;
	public String address;
	/**
	 * Coordinates arrive as strings and must be parsed before use, for example with
	 * Double.parseDouble, which throws on null or non-numeric text.
	 */
	public String location_x;
	public String location_y;
	/** 院内平面图（服务器相对路径） */
	public List<String> floor_plan;

	public void setId(String id) {
		this.id = id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	public void setBrief(String brief) {
		this.brief = brief;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setLocation_x(String location_x) {
		this.location_x = location_x;
	}

	public void setLocation_y(String location_y) {
		this.location_y = location_y;
	}
}
