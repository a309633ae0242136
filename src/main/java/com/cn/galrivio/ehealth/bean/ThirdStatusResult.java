/*
 * Holds the bound third-party accounts as a list of entries that each carry only a type; data
 * stays null when no value was set.
 */
package com.cn.galrivio.ehealth.bean;

import com.cn.galrivio.ehealth.request.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 用户已绑定的第三方账号
 */
public class ThirdStatusResult extends BaseResponse {

	private List<ThirdStatus> data;

	public List<ThirdStatus> getData() {
		return data;
	}

	public void setData(List<ThirdStatus> data) {
		this.data = data;
	}

	/**
	 * 一个绑定：type 1 微信，2 微博
	 */
	public static class ThirdStatus implements Serializable {

		/**
		 * An int, so an entry without a type reads as 0.
		 */
		private int type;

		public int getType() {
			return type;
		}

		public void setType(int type) {
			this.type = type;
		}
	}
}
