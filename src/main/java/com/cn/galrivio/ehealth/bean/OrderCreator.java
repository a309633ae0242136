/*
 * Rebuilds an Order by reading the ten strings in Order.writeToParcel's order.
 */
package com.cn.galrivio.ehealth.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class OrderCreator implements Parcelable.Creator<Order> {

	@Override
	public Order createFromParcel(Parcel source) {
		Order request = new Order();
		request.order_no = source.readString();
		request.order_time = source.readString();
		request.hospital = source.readString();
		request.department = source.readString();
		request.order_amount = source.readString();
		request.status = source.readString();
		request.type = source.readString();
		// backPer sits eighth, between type and id, which matches the write side.
		request.backPer = source.readString();
		request.id = source.readString();
		request.truename = source.readString();
		return request;
	}

	@Override
	public Order[] newArray(int size) {
		return new Order[size];
	}
}
