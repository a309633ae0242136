/*
 * Rebuilds a Picture by reading its five strings in the order Picture.writeToParcel wrote them.
 */
package com.cn.galrivio.ehealth.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class PictureCreator implements Parcelable.Creator<Picture> {

	@Override
	public Picture createFromParcel(Parcel source) {
		Picture request = new Picture();
		request.id = source.readString();
		request.member_id = source.readString();
		request.type = source.readString();
		// picture is read before defaultPicture, matching the write order.
		request.picture = source.readString();
		request.defaultPicture = source.readString();
		return request;
	}

	@Override
	public Picture[] newArray(int size) {
		return new Picture[size];
	}
}
