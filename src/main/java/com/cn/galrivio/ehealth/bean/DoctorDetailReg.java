/*
 * Response for a doctor's profile page: eight descriptive strings, an int flag isimopen, and a
 * list of schedule entries. schedule is a non-static inner class, so each entry belongs to an
 * enclosing DoctorDetailReg instance.
 */
package com.cn.galrivio.ehealth.bean;

import com.cn.galrivio.ehealth.request.BaseResponse;

import java.util.List;

public class DoctorDetailReg extends BaseResponse {
	/**
	 * attention is a string here, whereas Doctor keeps attention as an int.
	 */
	private String doctorname, hospital, department, job_title, avatar, skilled, brief, attention;

	/**
	 * Stays null until setSchedule_data is called, and the getter returns the stored list itself.
	 */
	private List<schedule> schedule_data;

	/**
	 * An int that reads 0 when never set.
	 */
	private int isimopen;

	public String getAttention() {
		return attention;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getBrief() {
		return brief;
	}

	public String getDepartment() {
		return department;
	}

	public String getDoctorname() {
		return doctorname;
	}

	public String getHospital() {
		return hospital;
	}

	public int getIsimopen() {
		return isimopen;
	}

	public String getJob_title() {
		return job_title;
	}

	public List<schedule> getSchedule_data() {
		return schedule_data;
	}

	public String getSkilled() {
		return skilled;
	}

	public void setAttention(String attention) {
		this.attention = attention;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setBrief(String brief) {
		this.brief = brief;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public void setDoctorname(String doctorname) {
		this.doctorname = doctorname;
	}

	public void setHospital(String hospital) {
		this.hospital = hospital;
	}

	public void setIsimopen(int isimopen) {
		this.isimopen = isimopen;
	}

	public void setJob_title(String job_title) {
		this.job_title = job_title;
	}

	public void setSchedule_data(List<schedule> schedule_data) {
		this.schedule_data = schedule_data;
	}

	public void setSkilled(String skilled) {
		this.skilled = skilled;
	}

	/**
	 * A non-static inner class, so Java code can only create it through an existing
	 * DoctorDetailReg, as in outer.new schedule().
	 */
	public class schedule {
		/**
		 * Ten strings: showtime and weekname, then am- and pm-prefixed type, id and amount pairs,
		 * then register_amount and contributing_amount. The amounts are strings, so any arithmetic
		 * on them needs parsing first.
		 */
		private String showtime, weekname, amtype,

		pmtype, amid, pmid, am_amount, pm_amount, register_amount, contributing_amount;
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
}
