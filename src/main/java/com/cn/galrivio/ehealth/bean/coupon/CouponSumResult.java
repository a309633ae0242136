/*
 * Response that carries three coupon counts on top of BaseResponse: expired, unused and used, one
 * int field each.
 */
package com.cn.galrivio.ehealth.bean.coupon;

import com.cn.galrivio.ehealth.request.BaseResponse;

public class CouponSumResult extends BaseResponse {
	/**
	 * The counts are ints and default to 0, so an unset count reads the same as a real zero.
	 */
	private int guoqi;    //过期
	private int noshiyong; //未使用
	private int shiyong;   //已使用
	public int getGuoqi() {
		return guoqi;
	}
	public int getNoshiyong() {
		return noshiyong;
	}
	public int getShiyong() {
		return shiyong;
	}
	public void setGuoqi(int guoqi) {
		this.guoqi = guoqi;
	}
	public void setNoshiyong(int noshiyong) {
		this.noshiyong = noshiyong;
	}
	public void setShiyong(int shiyong) {
		this.shiyong = shiyong;
	}
	
}
