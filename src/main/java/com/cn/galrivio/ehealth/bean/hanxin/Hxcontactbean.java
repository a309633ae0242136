/*
 * Holds one contact entry, made of an avatar, an hximusername and a truename, as a BaseObject with
 * plain getters and setters.
 */
package com.cn.galrivio.ehealth.bean.hanxin;

import com.yunmall.ymsdk.net.model.BaseObject;

public class Hxcontactbean extends BaseObject {
	/**
	 * Values are stored exactly as given; nothing here checks for null, empty or badly formed
	 * strings.
	 */
	private String avatar;
	private String hximusername;
	private String truename;

	public String getAvatar() {
		return avatar;
	}

	public String getHximusername() {
		return hximusername;
	}

	public String getTruename() {
		return truename;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setHximusername(String hximusername) {
		this.hximusername = hximusername;
	}

	public void setTruename(String truename) {
		this.truename = truename;
	}
}
