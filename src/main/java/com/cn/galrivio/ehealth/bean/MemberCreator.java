/*
 * Rebuilds a Member from a Parcel by reading the fields in the order Member.writeToParcel wrote
 * them.
 */
package com.cn.galrivio.ehealth.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class MemberCreator implements Parcelable.Creator<Member> {

	@Override
	public Member createFromParcel(Parcel source) {
		// The no-arg constructor does not run setAgeText, so brithday comes back exactly as it was
		// parcelled.
		Member request = new Member();
		request.member_id = source.readString();
		request.truename = source.readString();
		request.phone = source.readString();
		request.idcard = source.readString();
		request.brithday = source.readString();
		request.address = source.readString();
		request.we_wechat = source.readString();
		request.email = source.readString();
		request.avatar = source.readString();
		request.total_amount = source.readString();
		request.create_time = source.readString();
		// Read in the same position as the write, after create_time and before login_token. Moving
		// either side breaks login_token.
		request.sex = source.readInt();
		request.login_token = source.readString();
		return request;
	}

	@Override
	public Member[] newArray(int size) {
		return new Member[size];
	}
}
