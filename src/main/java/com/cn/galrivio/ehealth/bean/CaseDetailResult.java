/*
 * Extends BaseResponse with a data list of CasesDetails entries, stored and returned exactly as
 * given.
 */
package com.cn.galrivio.ehealth.bean;

import com.cn.galrivio.ehealth.request.BaseResponse;

import java.util.List;

public class CaseDetailResult extends BaseResponse {
	
	private List<CasesDetails> data;

	public List<CasesDetails> getData() {
		return data;
	}

	public void setData(List<CasesDetails> data) {
		this.data = data;
	}
}
