/*
 * Response that carries two ints, issymbol and num, on top of BaseResponse; both read 0 when never
 * set.
 */
package com.cn.galrivio.ehealth.bean.message;

import com.cn.galrivio.ehealth.request.BaseResponse;

public class MessageUnread extends BaseResponse {
	private int issymbol;
	private int num;

	public int getIssymbol() {
		return issymbol;
	}

	public int getNum() {
		return num;
	}

	public void setIssymbol(int issymbol) {
		this.issymbol = issymbol;
	}

	public void setNum(int num) {
		this.num = num;
	}
}
