/*
 * Response holding a list of CaseListBean entries.
 */
package com.cn.galrivio.ehealth.bean;

import com.cn.galrivio.ehealth.request.BaseResponse;

import java.util.List;

public class CaseListResult extends BaseResponse {
	/**
	 * This list stays null until setList is called, and getList returns the stored list itself.
	 */
	private List<CaseListBean> list;

	public List<CaseListBean> getList() {
		return list;
	}

	public void setList(List<CaseListBean> list) {
		this.list = list;
	}
}
