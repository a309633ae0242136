/*
 * Holds one entry of a case list as plain fields with getters and setters; it extends BaseObject
 * and is Serializable, so an entry can be passed between screens as an Intent or Bundle extra.
 */
package com.cn.galrivio.ehealth.bean;

import com.yunmall.ymsdk.net.model.BaseObject;
import java.io.Serializable;

/**
 * 病历列表中的一项（性别 1 男 2 女）
 */
public class CaseListBean extends BaseObject implements Serializable {

	private String id;
	private String name;
	/**
	 * Gender is an int, so an unset gender reads as 0, not as 1 or 2.
	 */
	private int gender;
	private int age;
	private String title;
	private String ctime;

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

	public int getGender() {
		return gender;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getCtime() {
		return ctime;
	}

	public void setCtime(String ctime) {
		this.ctime = ctime;
	}

}
