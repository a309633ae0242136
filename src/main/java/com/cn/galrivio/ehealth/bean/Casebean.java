/*
 * Carries only the case id returned after a save, next to BaseResponse's code and msg.
 */
package com.cn.galrivio.ehealth.bean;

import com.cn.galrivio.ehealth.request.BaseResponse;

/**
 * 保存病历各部分后的返回：病历id
 */
public class Casebean extends BaseResponse {

	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

}
