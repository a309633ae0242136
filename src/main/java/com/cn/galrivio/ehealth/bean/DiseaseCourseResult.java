/*
 * Response carrying two string ids, id and diseaseid, which are set and read through plain
 * accessors with no checks.
 */
package com.cn.galrivio.ehealth.bean;

import com.cn.galrivio.ehealth.request.BaseResponse;

public class DiseaseCourseResult extends BaseResponse {

	private String id;

	private String diseaseid;

	public String getDiseaseid() {
		return diseaseid;
	}

	public String getId() {
		return id;
	}

	public void setDiseaseid(String diseaseid) {
		this.diseaseid = diseaseid;
	}

	public void setId(String id) {
		this.id = id;
	}
}
