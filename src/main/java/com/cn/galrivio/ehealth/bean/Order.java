/*
 * Holds one order parsed from JSON and carried as a Parcelable. Several JSON keys are stored under
 * other field names, and backPer is fixed rather than parsed. writeToParcel uses its own field
 * order, and OrderCreator reads in that same order.
 */
package com.cn.galrivio.ehealth.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class Order implements Parcelable{
	public String id;
	public String order_no; // 订单号
	public String order_time;
	public String truename; // 患者姓名
	public String type; // 订单类型
	public String status; // 订单状态
	public String order_amount;
	public String hospital; // 医院
	public String department; // 科室
	public String backPer; // 返还的百分比

	public Order() {
		
	}
	
	/**
	 * The key mapping is "create_time" to order_time, "hospitalTitle" to hospital,
	 * "departmentTitle" to department and "value" to order_amount.
	 */
	public Order(JSONObject object) {
		if(object != null) {
			order_no = setJsonToDesSecret(object.optString("order_no"));
			order_time = setJsonToDesSecret(object.optString("create_time"));
			hospital = setJsonToDesSecret(object.optString("hospitalTitle"));
			department = setJsonToDesSecret(object.optString("departmentTitle"));
			order_amount = setJsonToDesSecret(object.optString("value"));
			status = setJsonToDesSecret(object.optString("status"));
			type = setJsonToDesSecret(object.optString("type"));
			id = setJsonToDesSecret(object.optString("id"));
			truename = setJsonToDesSecret(object.optString("truename"));
			// Always "20" for an order built from JSON. When the object is null it stays null.
			backPer = "20";
		}

	}

	/**
	 * Returns "" for null, empty or the literal "null", and returns any other value unchanged.
	 */
	private String setJsonToDesSecret(String value){
		if(value == null || value.length() == 0 || value.equals("null")){
			value = "";
		}
		return value;
	}


	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This order does not follow the field declarations. backPer comes before id and truename,
		// and OrderCreator has to match it.
		dest.writeString(order_no);
		dest.writeString(order_time);
		dest.writeString(hospital);
		dest.writeString(department);
		dest.writeString(order_amount);
		dest.writeString(status);
		dest.writeString(type);
		dest.writeString(backPer);
		dest.writeString(id);
		dest.writeString(truename);
	}
	
	public static final Parcelable.Creator<Order> CREATOR = new OrderCreator();

}
