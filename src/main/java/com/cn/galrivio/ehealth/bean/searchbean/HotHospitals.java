/*
 * Holds one hot search entry, of which only the hospital title is kept.
 */
package com.cn.galrivio.ehealth.bean.searchbean;

import com.yunmall.ymsdk.net.model.BaseObject;

/**
 * 热门搜索医院
 */
public class HotHospitals extends BaseObject {

	private String title;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
