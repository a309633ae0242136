package com.cn.galrivio.ehealth.bean;

/**
 * One schedule row. It holds a morning slot and an afternoon slot, each with a type, id and
 * amount, plus a register amount and a contributing amount. All of these are strings, so callers
 * must parse them before doing arithmetic.
 */
public class DoctorDetailReg$schedule {
	private String showtime, weekname, amtype,

	pmtype, amid, pmid, am_amount, pm_amount, register_amount, contributing_amount;
	/**
	 * Set once in the only constructor, so an instance cannot be created without a
	 * DoctorDetailReg.
	 */
	final DoctorDetailReg outer;
	public DoctorDetailReg$schedule(DoctorDetailReg outer){
		this.outer = outer;
	}
	public String getAm_amount() {
		return am_amount;
	}

	public String getAmid() {
		return amid;
	}

	public String getAmtype() {
		return amtype;
	}

	public String getContributing_amount() {
		return contributing_amount;
	}

	public String getPm_amount() {
		return pm_amount;
	}

	public String getPmid() {
		return pmid;
	}

	public String getPmtype() {
		return pmtype;
	}

	public String getRegister_amount() {
		return register_amount;
	}

	public String getShowtime() {
		return showtime;
	}

	public String getWeekname() {
		return weekname;
	}

	public void setAm_amount(String am_amount) {
		this.am_amount = am_amount;
	}

	public void setAmid(String amid) {
		this.amid = amid;
	}

	public void setAmtype(String amtype) {
		this.amtype = amtype;
	}

	public void setContributing_amount(String contributing_amount) {
		this.contributing_amount = contributing_amount;
	}

	public void setPm_amount(String pm_amount) {
		this.pm_amount = pm_amount;
	}

	public void setPmid(String pmid) {
		this.pmid = pmid;
	}

	public void setPmtype(String pmtype) {
		this.pmtype = pmtype;
	}

	public void setRegister_amount(String register_amount) {
		this.register_amount = register_amount;
	}

	public void setShowtime(String showtime) {
		this.showtime = showtime;
	}

	public void setWeekname(String weekname) {
		this.weekname = weekname;
	}
}
