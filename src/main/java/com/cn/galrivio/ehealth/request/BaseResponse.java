/*
 * Code and msg are public fields and also have accessors, so every response type that extends this
 * class checks success the same way.
 */
package com.cn.galrivio.ehealth.request;

import com.yunmall.ymsdk.net.model.BaseObject;

/**
 * 接口返回的公共部分：code（1 成功，403 在其他设备登录）和提示信息 msg
 */
public class BaseResponse extends BaseObject {

	public int code;
	public String msg;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
