/*
 * Holds one equipment entry of a hospital as a single string field.
 */
package com.cn.galrivio.ehealth.bean.physicalbean;

import com.yunmall.ymsdk.net.model.BaseObject;

/**
 * 医院下的器械
 */
public class StoreListDetailBean extends BaseObject {

	private String store;

	public String getStore() {
		return store;
	}

	public void setStore(String store) {
		this.store = store;
	}

}
