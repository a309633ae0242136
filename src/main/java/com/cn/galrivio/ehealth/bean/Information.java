/*
 * Holds one information item that can be built from four values, from a JSON object, or from a
 * Parcel. writeToParcel and CREATOR move the same seven strings in the same order.
 */
package com.cn.galrivio.ehealth.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class Information implements Parcelable {

	public String title, author, content, recommend, create_time, img_url, content_url;

	public Information() {

	}

	/**
	 * Sets only title, content, img_url and content_url. author, recommend and create_time stay
	 * null here, whereas the JSON constructor gives them "" when they are missing.
	 */
	public Information(String _title, String _content, String _img_url, String _content_url) {
		this.title = _title;
		this.content = _content;
		this.img_url = _img_url;
		this.content_url = _content_url;
	}

	/**
	 * A null jsonObject leaves every field null. Otherwise each key is read with optString, so a
	 * missing key becomes "".
	 */
	public Information(JSONObject jsonObject) {
		if (jsonObject != null) {
			this.title = setJsonToDesSecret(jsonObject.optString("title"));
			this.author = setJsonToDesSecret(jsonObject.optString("author"));
			this.content = setJsonToDesSecret(jsonObject.optString("content"));
			this.recommend = setJsonToDesSecret(jsonObject.optString("recommend"));
			this.create_time = setJsonToDesSecret(jsonObject.optString("create_time"));
			this.img_url = setJsonToDesSecret(jsonObject.optString("img_url"));
			this.content_url = setJsonToDesSecret(jsonObject.optString("content_url"));
		}
	}

	/**
	 * Turns null, "" and the literal text "null" into "", and returns any other text unchanged.
	 */
	private String setJsonToDesSecret(String text) {
		if (text == null || text.length() == 0 || text.equals("null")) {
			return "";
		} else {
			return text;
		}
	}

	public static final Parcelable.Creator<Information> CREATOR = new Parcelable.Creator<Information>() {
		@Override
		public final Information createFromParcel(Parcel parcel) {
			// The read order must mirror writeToParcel: title, author, content, recommend,
			// create_time, img_url, content_url.
			Information _info = new Information();
			_info.title = parcel.readString();
			_info.author = parcel.readString();
			_info.content = parcel.readString();
			_info.recommend = parcel.readString();
			_info.create_time = parcel.readString();
			_info.img_url = parcel.readString();
			_info.content_url = parcel.readString();
			return _info;
		}

		@Override
		public final Information[] newArray(int size) {
			return new Information[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(title);
		dest.writeString(author);
		dest.writeString(content);
		dest.writeString(recommend);
		dest.writeString(create_time);
		dest.writeString(img_url);
		dest.writeString(content_url);
	}
}
