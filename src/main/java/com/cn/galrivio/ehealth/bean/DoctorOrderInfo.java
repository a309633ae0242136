/*
 * Response holding four string values: amount, num, total_amount and year.
 */
package com.cn.galrivio.ehealth.bean;

import com.cn.galrivio.ehealth.request.BaseResponse;

public class DoctorOrderInfo extends BaseResponse {
	/**
	 * All four are strings and nothing here relates amount, num and total_amount, so callers that
	 * compare or sum them must parse them first.
	 */
	private String amount, num, total_amount, year;

	public String getAmount() {
		return amount;
	}

	public String getNum() {
		return num;
	}

	public String getTotal_amount() {
		return total_amount;
	}

	public String getYear() {
		return year;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public void setTotal_amount(String total_amount) {
		this.total_amount = total_amount;
	}

	public void setYear(String year) {
		this.year = year;
	}
}
