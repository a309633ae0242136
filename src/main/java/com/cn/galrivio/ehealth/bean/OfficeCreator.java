/*
 * Rebuilds an Office from the three strings Office.writeToParcel writes, in the same order. level
 * and son keep their constructor defaults.
 */
package com.cn.galrivio.ehealth.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class OfficeCreator implements Parcelable.Creator<Office> {

	@Override
	public Office createFromParcel(Parcel source) {
		Office request = new Office();
		request.id = source.readString();
		request.title = source.readString();
		request.parent_id = source.readString();
		return request;
	}

	@Override
	public Office[] newArray(int size) {
		return new Office[size];
	}
}
