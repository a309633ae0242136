/*
 * Holds a chat account's username, password and avatar as strings with getters and setters; unlike
 * most entries it is not Serializable.
 */
package com.cn.galrivio.ehealth.bean.hanxin;

import com.yunmall.ymsdk.net.model.BaseObject;

/**
 * 环信账号：用户名、密码、头像
 */
public class HanXinbean extends BaseObject {

	private String username;
	/**
	 * The password is held as plain text in this object.
	 */
	private String password;
	private String avatar;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

}
