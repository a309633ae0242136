/*
 * Holds five text values on top of BaseResponse: title, alert, cancle and sure texts and a
 * turnToURL string. Each one is reachable only through its getter and setter, with no parsing or
 * defaults, so any value that is never set stays null.
 */
package com.cn.galrivio.ehealth.bean;

import com.cn.galrivio.ehealth.request.BaseResponse;

public class VersionInfoBean extends BaseResponse {
	private String titleText;
	private String alertText;
	private String cancleText;
	private String sureText;
	private String turnToURL;
	public String getAlertText() {
		return alertText;
	}
	public String getCancleText() {
		return cancleText;
	}
	public String getSureText() {
		return sureText;
	}
	public String getTitleText() {
		return titleText;
	}
	public String getTurnToURL() {
		return turnToURL;
	}
	public void setAlertText(String alertText) {
		this.alertText = alertText;
	}
	public void setCancleText(String cancleText) {
		this.cancleText = cancleText;
	}
	public void setSureText(String sureText) {
		this.sureText = sureText;
	}
	public void setTitleText(String titleText) {
		this.titleText = titleText;
	}
	public void setTurnToURL(String turnToURL) {
		this.turnToURL = turnToURL;
	}
	 
}
