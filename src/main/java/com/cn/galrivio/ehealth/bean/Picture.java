/*
 * Describes one picture, either parsed from JSON or built from an id, a URL and a default value,
 * and carried as a Parcelable. defaultPicture is never read from JSON. It is set by the
 * three-argument constructor, or later by MedicalHistory.setPicIdAndUrl.
 */
package com.cn.galrivio.ehealth.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class Picture implements Parcelable {
	public String id;
	public String member_id;
	public String type;
	public String defaultPicture;
	public String picture; // 图片

	public Picture() {
		
	}
	
	/**
	 * Leaves member_id and type null.
	 */
	public Picture(String picId, String picUrl, String defaultPic) {
		this.id = picId;
		this.picture = picUrl;
		this.defaultPicture = defaultPic;
	}
	
	/**
	 * A null object leaves every field null, including id.
	 */
	public Picture(JSONObject object) {
		if(object != null) {
			id = setJsonToDesSecret(object.optString("id"));
			member_id = setJsonToDesSecret(object.optString("member_id"));
			type = setJsonToDesSecret(object.optString("type"));
			picture = setJsonToDesSecret(object.optString("picture"));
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
		dest.writeString(id);
		dest.writeString(member_id);
		dest.writeString(type);
		dest.writeString(picture);
		dest.writeString(defaultPicture);
	}
	
	public static final Parcelable.Creator<Picture> CREATOR = new PictureCreator();

}
