/*
 * Holds the member's profile as plain fields with getters and setters; it extends BaseObject and
 * is Serializable, and every field is a String except sex.
 */
package com.cn.galrivio.ehealth.bean;

import com.yunmall.ymsdk.net.model.BaseObject;
import java.io.Serializable;

/**
 * 用户信息（接口返回的 member），本地保存时序列化
 */
public class UserInfo extends BaseObject implements Serializable {

	private String id;
	private String truename;
	private String mobile;
	private String idcard;
	private String brithday;
	private String address;
	private String we_wechat;
	private String email;
	private String avatar;
	/**
	 * The amount is kept as text, so it has to be parsed before any arithmetic, and a null value
	 * means missing, not zero.
	 */
	private String total_amount;
	/**
	 * Kept as the string received; no date parsing happens here.
	 */
	private String create_time;
	/**
	 * The login token lives in the same object, so any serialized copy of a UserInfo carries it
	 * too.
	 */
	private String login_token;
	/**
	 * Sex is an int, so an unset value reads as 0, while the String fields read as null.
	 */
	private int sex;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTruename() {
		return truename;
	}

	public void setTruename(String truename) {
		this.truename = truename;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getIdcard() {
		return idcard;
	}

	public void setIdcard(String idcard) {
		this.idcard = idcard;
	}

	public String getBrithday() {
		return brithday;
	}

	public void setBrithday(String brithday) {
		this.brithday = brithday;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getWe_wechat() {
		return we_wechat;
	}

	public void setWe_wechat(String we_wechat) {
		this.we_wechat = we_wechat;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getTotal_amount() {
		return total_amount;
	}

	public void setTotal_amount(String total_amount) {
		this.total_amount = total_amount;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public String getLogin_token() {
		return login_token;
	}

	public void setLogin_token(String login_token) {
		this.login_token = login_token;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

}
