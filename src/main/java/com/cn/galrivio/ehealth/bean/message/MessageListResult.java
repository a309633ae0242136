/*
 * Wraps the message list of a response; the list stays null when no value was set.
 */
package com.cn.galrivio.ehealth.bean.message;

import com.cn.galrivio.ehealth.request.BaseResponse;
import java.util.List;

/**
 * 推送消息列表
 */
public class MessageListResult extends BaseResponse {

	private List<MessageBean> list;

	public List<MessageBean> getList() {
		return list;
	}

	public void setList(List<MessageBean> list) {
		this.list = list;
	}

}
