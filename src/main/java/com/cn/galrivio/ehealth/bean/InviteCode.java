/*
 * Response carrying one string, invitecode, which is read and written through getInviteCode and
 * setInviteCode.
 */
package com.cn.galrivio.ehealth.bean;

import com.cn.galrivio.ehealth.request.BaseResponse;

public class InviteCode extends BaseResponse{
	private String invitecode;

	public String getInviteCode() {
		return invitecode;
	}

	public void setInviteCode(String invitecode) {
		this.invitecode = invitecode;
	}
}
