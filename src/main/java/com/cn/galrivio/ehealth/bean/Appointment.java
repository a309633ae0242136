/*
 * Plain data holder for one appointment record. It holds identifiers for the account, group,
 * department, hospital, doctor, goods, member and daoyi, together with order and payment details,
 * appointment and notice times, status text and operator data. Every field has a plain getter and
 * setter with no checks, so values are returned exactly as they were stored. Only evaluation and
 * status are int. All other fields, times and amounts included, are held as String and never
 * parsed here.
 */
package com.cn.galrivio.ehealth.bean;

import com.yunmall.ymsdk.net.model.BaseObject;

/**
 * Extends BaseObject and declares no toString of its own, unlike AdvertInfo.
 */
public class Appointment extends BaseObject{

	private String id;
	private String we_account_id;
	private String weaccount_group_id;
	private String department_id;
	/**
	 * As an int, an unset evaluation reads 0, not null, so "never set" looks the same as an
	 * explicit zero.
	 */
	private int evaluation;
    private String hospital_id;
	private String doctor_id;
	private String goods_id;
	private String member_id;
	private String daoyi_id;
	private String openid;
	/**
	 * The same default of 0 applies here. status_msg and status_text are separate strings and are
	 * never derived from this number.
	 */
	private int status;
	private String modifie_time;
	/**
	 * Start and end times are independent strings, with no check that the end comes after the
	 * start.
	 */
	private String end_time;
	private String job_title;
	/**
	 * The notice window is held as two free-form strings that are not compared with the
	 * appointment times.
	 */
	private String notice_start_time;
	private String notice_end_time;
	private String remark;
	private String type;
	private String refused_to;
	private String text;
	private String order_no;
	private String payment_id;
	private String order_time;
	/**
	 * A String, so a sum must parse the value first. For example, "10.5" + "2" concatenates to
	 * "10.52".
	 */
	private String order_amount;
	private String payment_name;
	private String payment_time;
	private String operator;
	/**
	 * operate_time, like every other time here, is not validated or converted.
	 */
	private String operate_time;
	private String ip;
	private String daoyi_name;
	/**
	 * daoyi_avatar and avatar are separate fields, and the code never copies one into the other.
	 */
	private String daoyi_avatar;
	// 预约开始时间
	private String start_time;
	private String avatar;
	private String doctor_name;
	private String status_msg;
	private String status_text;
	/**
	 * A field named from is a legal Java identifier, and getFrom and setFrom access it.
	 */
	private String from;
	private String operate_type;
	public String getId() {
		return id;
	}
	/**
	 * The accessor names keep the underscores of their fields, so a field and its getter and
	 * setter must be renamed together.
	 */
	public String getWe_account_id() {
		return we_account_id;
	}
	public String getWeaccount_group_id() {
		return weaccount_group_id;
	}
	public String getDepartment_id() {
		return department_id;
	}
	/**
	 * Returns the primitive, so callers never receive null here.
	 */
	public int getEvaluation() {
		return evaluation;
	}
	public String getHospital_id() {
		return hospital_id;
	}
	public String getDoctor_id() {
		return doctor_id;
	}
	public String getGoods_id() {
		return goods_id;
	}
	public String getMember_id() {
		return member_id;
	}
	public String getDaoyi_id() {
		return daoyi_id;
	}
	public String getOpenid() {
		return openid;
	}
	public int getStatus() {
		return status;
	}
	public String getModifie_time() {
		return modifie_time;
	}
	public String getEnd_time() {
		return end_time;
	}
	public String getJob_title() {
		return job_title;
	}
	public String getNotice_start_time() {
		return notice_start_time;
	}
	public String getNotice_end_time() {
		return notice_end_time;
	}
	public String getRemark() {
		return remark;
	}
	public String getType() {
		return type;
	}
	public String getRefused_to() {
		return refused_to;
	}
	public String getText() {
		return text;
	}
	public String getOrder_no() {
		return order_no;
	}
	public String getPayment_id() {
		return payment_id;
	}
	public String getOrder_time() {
		return order_time;
	}
	public String getOrder_amount() {
		return order_amount;
	}
	public String getPayment_name() {
		return payment_name;
	}
	public String getPayment_time() {
		return payment_time;
	}
	public String getOperator() {
		return operator;
	}
	public String getOperate_time() {
		return operate_time;
	}
	public String getIp() {
		return ip;
	}
	public String getDaoyi_name() {
		return daoyi_name;
	}
	public String getDaoyi_avatar() {
		return daoyi_avatar;
	}
	public String getStart_time() {
		return start_time;
	}
	
	public String getAvatar() {
		return avatar;
	}
	
	public String getDoctor_name() {
		return doctor_name;
	}
	public String getStatus_msg() {
		return status_msg;
	}
	public String getStatus_text() {
		return status_text;
	}
	public String getFrom() {
		return from;
	}
	public String getOperate_type() {
		return operate_type;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setWe_account_id(String we_account_id) {
		this.we_account_id = we_account_id;
	}
	public void setWeaccount_group_id(String weaccount_group_id) {
		this.weaccount_group_id = weaccount_group_id;
	}
	public void setDepartment_id(String department_id) {
		this.department_id = department_id;
	}
	/**
	 * Accepts any int. No range is enforced.
	 */
	public void setEvaluation(int evaluation) {
		this.evaluation = evaluation;
	}
	public void setHospital_id(String hospital_id) {
		this.hospital_id = hospital_id;
	}
	public void setDoctor_id(String doctor_id) {
		this.doctor_id = doctor_id;
	}
	public void setGoods_id(String goods_id) {
		this.goods_id = goods_id;
	}
	public void setMember_id(String member_id) {
		this.member_id = member_id;
	}
	public void setDaoyi_id(String daoyi_id) {
		this.daoyi_id = daoyi_id;
	}
	public void setOpenid(String openid) {
		this.openid = openid;
	}
	/**
	 * Any int is stored unchanged, including negative values.
	 */
	public void setStatus(int status) {
		this.status = status;
	}
	public void setModifie_time(String modifie_time) {
		this.modifie_time = modifie_time;
	}
	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}
	public void setJob_title(String job_title) {
		this.job_title = job_title;
	}
	public void setNotice_start_time(String notice_start_time) {
		this.notice_start_time = notice_start_time;
	}
	public void setNotice_end_time(String notice_end_time) {
		this.notice_end_time = notice_end_time;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setRefused_to(String refused_to) {
		this.refused_to = refused_to;
	}
	public void setText(String text) {
		this.text = text;
	}
	public void setOrder_no(String order_no) {
		this.order_no = order_no;
	}
	public void setPayment_id(String payment_id) {
		this.payment_id = payment_id;
	}
	public void setOrder_time(String order_time) {
		this.order_time = order_time;
	}
	/**
	 * Stores the text as given, with no format or currency check.
	 */
	public void setOrder_amount(String order_amount) {
		this.order_amount = order_amount;
	}
	public void setPayment_name(String payment_name) {
		this.payment_name = payment_name;
	}
	public void setPayment_time(String payment_time) {
		this.payment_time = payment_time;
	}
	public void setOperator(String operator) {
		this.operator = operator;
	}
	public void setOperate_time(String operate_time) {
		this.operate_time = operate_time;
	}
	public void setIp(String ip) {
		this.ip = ip;
	}
	public void setDaoyi_name(String daoyi_name) {
		this.daoyi_name = daoyi_name;
	}
	public void setDaoyi_avatar(String daoyi_avatar) {
		this.daoyi_avatar = daoyi_avatar;
	}
	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}
	
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	
	public void setDoctor_name(String doctor_name) {
		this.doctor_name = doctor_name;
	}
	public void setStatus_msg(String status_msg) {
		this.status_msg = status_msg;
	}
	public void setStatus_text(String status_text) {
		this.status_text = status_text;
	}
	public void setFrom(String from) {
		this.from = from;
	}
	public void setOperate_type(String operate_type) {
		this.operate_type = operate_type;
	}
	
}
