/*
 * Holds one attachment of a case record with getters and setters; it extends BaseObject and is
 * Serializable like the list entries.
 */
package com.cn.galrivio.ehealth.bean;

import com.yunmall.ymsdk.net.model.BaseObject;
import java.io.Serializable;

/**
 * 病程附件：图片、语音等（type 区分种类），url 为服务器相对路径或本地路径
 */
public class RecordFile extends BaseObject implements Serializable {

	private String id;
	/**
	 * An int, so an unset type reads as 0.
	 */
	private int type;
	private String url;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
