package com.cn.galrivio.ehealth.request;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.message.BasicNameValuePair;

/**
 * 接口请求参数：在 loopj 的 RequestParams 上加上接口路径（command）。
 * setParamURLEcode(false) 时 GET 参数按原文拼接，不做 URL 编码（参数值已是拼好的查询串）。
 */
public class BaseRequestParams extends RequestParams {

	private final String command;
	private boolean paramURLEncode = true;

	public BaseRequestParams(String command) {
		super();
		this.command = command;
	}

	/** 接口路径，接在服务器地址之后 */
	public String getCommand() {
		return command;
	}

	/**
	 * 发送前对参数签名
	 */
	public void doAuthSigh() {
		// No signing key exists in the tree: nothing is added to the parameters.
	}

	public void setParamURLEcode(boolean paramURLEncode) {
		this.paramURLEncode = paramURLEncode;
	}

	@Override
	protected String getParamString() {
		if (paramURLEncode) {
			return super.getParamString();
		}
		StringBuilder sb = new StringBuilder();
		for (BasicNameValuePair pair : getParamsList()) {
			if (sb.length() > 0) {
				sb.append('&');
			}
			sb.append(pair.getName()).append('=').append(pair.getValue());
		}
		return sb.toString();
	}
}
