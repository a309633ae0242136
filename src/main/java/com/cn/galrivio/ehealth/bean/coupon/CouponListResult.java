/*
 * Response wrapper that carries a list of CouponBean entries plus a total, on top of
 * BaseResponse's fields.
 */
package com.cn.galrivio.ehealth.bean.coupon;

import com.cn.galrivio.ehealth.request.BaseResponse;

import java.util.List;

public class CouponListResult extends BaseResponse{
	/**
	 * total is a String, not a number, so callers must parse it before any arithmetic.
	 */
	private String total;
	private List<CouponBean> list;
	public List<CouponBean> getList() {
		return list;
	}
	public String getTotal() {
		return total;
	}
	public void setList(List<CouponBean> list) {
		this.list = list;
	}
	public void setTotal(String total) {
		this.total = total;
	}
}
