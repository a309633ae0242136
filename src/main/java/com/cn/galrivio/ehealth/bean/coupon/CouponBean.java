/*
 * Holds one coupon as plain fields with getters and setters on the SDK's BaseObject; the choice
 * flag sits on the same object, so a caller can mark coupons as picked without a separate list.
 */
package com.cn.galrivio.ehealth.bean.coupon;

import com.yunmall.ymsdk.net.model.BaseObject;

public class CouponBean extends BaseObject {

	/**
	 * The end time is kept as a String, so any parsing or date comparison is left to the caller.
	 */
	private String endtime;
	private String from;
	private String id;
	/**
	 * status and type are plain int codes; this class defines no meaning for their values, and
	 * both default to 0 when never set.
	 */
	private int status;
	private int type;
	private String value;
	private boolean isChoice;   //是否 被选中
	private String fromstatus;
	private int isguoqi;           //是否已经过期
	
	
	public String getEndtime() {
		return endtime;
	}
	public String getFrom() {
		return from;
	}
	public String getFromstatus() {
		return fromstatus;
	}
	public String getId() {
		return id;
	}
	public int getIsguoqi() {
		return isguoqi;
	}
	public int getStatus() {
		return status;
	}
	public int getType() {
		return type;
	}
	public String getValue() {
		return value;
	}
	public boolean isChoice() {
		return isChoice;
	}
	/**
	 * Uses the isChoice/setChoice pair for the boolean field rather than a getX/setX pair.
	 */
	public void setChoice(boolean isChoice) {
		this.isChoice = isChoice;
	}
	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}
	public void setFrom(String from) {
		this.from = from;
	}
	public void setFromstatus(String fromstatus) {
		this.fromstatus = fromstatus;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setIsguoqi(int isguoqi) {
		this.isguoqi = isguoqi;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setType(int type) {
		this.type = type;
	}
	public void setValue(String value) {
		this.value = value;
	}
}
