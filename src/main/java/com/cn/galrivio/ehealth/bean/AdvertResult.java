/*
 * Extends BaseResponse with modelList, a list of AdvertInfo entries that stays null until it is
 * set.
 */
package com.cn.galrivio.ehealth.bean;

import com.cn.galrivio.ehealth.request.BaseResponse;

import java.util.List;

public class AdvertResult extends BaseResponse {
	private List<AdvertInfo> modelList;

	public List<AdvertInfo> getModelList() {
		return modelList;
	}

	public void setModelList(List<AdvertInfo> modelList) {
		this.modelList = modelList;
	}
}
