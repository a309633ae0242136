/*
 * Holds a user-info response on top of BaseResponse: a nested UserInfo plus member_id, mobile and
 * password strings. They are read and written only through getters and setters, and nothing here
 * parses or validates them.
 */
package com.cn.galrivio.ehealth.bean;

import com.cn.galrivio.ehealth.request.BaseResponse;

public class UserInfoResult extends BaseResponse {
	 private UserInfo member;
	 private String member_id;
	 private String mobile;
	 private String password;
	 
	public UserInfo getMember() {
		return member;
	}
	public String getMember_id() {
		return member_id;
	}
	public String getMobile() {
		return mobile;
	}
	public String getPassword() {
		return password;
	}
	public void setMember(UserInfo member) {
		this.member = member;
	}
	public void setMember_id(String member_id) {
		this.member_id = member_id;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	 
}
