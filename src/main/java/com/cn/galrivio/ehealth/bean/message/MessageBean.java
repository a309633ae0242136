/*
 * Holds one push message with getters and setters; it extends BaseObject and is Serializable, and
 * all its fields are strings.
 */
package com.cn.galrivio.ehealth.bean.message;

import com.yunmall.ymsdk.net.model.BaseObject;
import java.io.Serializable;

/**
 * 一条推送消息：type "1" 有详情，isread "0" 未读 "1" 已读
 */
public class MessageBean extends BaseObject implements Serializable {

	private String id;
	/**
	 * type and isread are strings, so they are compared with equals, for example
	 * "1".equals(getIsread()), which also treats a null value as not equal.
	 */
	private String type;
	private String title;
	private String content;
	private String create_time;
	private String isread;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public String getIsread() {
		return isread;
	}

	public void setIsread(String isread) {
		this.isread = isread;
	}

}
