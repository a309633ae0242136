/*
 * Response wrapper whose single payload is one HanXinbean object held in data.
 */
package com.cn.galrivio.ehealth.bean.hanxin;

import com.cn.galrivio.ehealth.request.BaseResponse;

public class HanxinResult extends BaseResponse {
    private HanXinbean data;


	public HanXinbean getData() {
		return data;
	}


	public void setData(HanXinbean data) {
		this.data = data;
	}
}
