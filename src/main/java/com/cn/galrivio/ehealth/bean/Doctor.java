/*
 * Represents a doctor summary that can be built from a JSON object or rebuilt from a Parcel. The
 * fields are public and can also be set directly. The JSON constructor normalizes every string
 * through one helper. writeToParcel and CREATOR must handle the same eight values in the same
 * order, or the values land in the wrong fields.
 */
package com.cn.galrivio.ehealth.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class Doctor implements Parcelable {
	public String id, truename, job_title, skilled, hospital, department, avatar;

	/**
	 * Has no setter and is assigned only directly, from JSON, or from a Parcel.
	 */
	public int attention;

	/**
	 * Leaves every string null and attention at 0; CREATOR uses this before filling fields from
	 * the Parcel.
	 */
	public Doctor(){
		
	}
	
	/**
	 * A null jsonObject leaves all fields null. Missing keys give "" through optString, and
	 * attention falls back to 0 through optInt. Note that hospital and department are read from
	 * the keys hospitaltitle and departmenttitle.
	 */
	public Doctor(JSONObject jsonObject) {
		if (jsonObject != null) {
			this.id = setJsonToDesSecret(jsonObject.optString("id"));
			this.truename = setJsonToDesSecret(jsonObject.optString("truename"));
			this.job_title = setJsonToDesSecret(jsonObject.optString("job_title"));
			this.skilled = setJsonToDesSecret(jsonObject.optString("skilled"));
			this.hospital = setJsonToDesSecret(jsonObject.optString("hospitaltitle"));
			this.department = setJsonToDesSecret(jsonObject.optString("departmenttitle"));
			this.avatar = setJsonToDesSecret(jsonObject.optString("avatar"));
			this.attention = jsonObject.optInt("attention");
		}
	}

	/**
	 * Maps null, "" and the literal text "null" to "", and returns every other string unchanged.
	 * So {"skilled":"null"} yields an empty skilled, not the word null.
	 */
	private String setJsonToDesSecret(String text) {
		if (text == null || text.length() == 0 || text.equals("null")) {
			return "";
		} else {
			return text;
		}
	}
	
	public static final Parcelable.Creator<Doctor> CREATOR = new Parcelable.Creator<Doctor>() {
		@Override
		public final Doctor createFromParcel(Parcel parcel) {
			// The reads follow exactly the write order in writeToParcel. Since seven of the reads
			// are strings, swapping two lines would swap values silently rather than fail.
			Doctor _info = new Doctor();
			_info.id = parcel.readString();
			_info.truename = parcel.readString();
			_info.job_title = parcel.readString();
			_info.skilled = parcel.readString();
			_info.hospital = parcel.readString();
			_info.department = parcel.readString();
			_info.avatar = parcel.readString();
			_info.attention = parcel.readInt();
			return _info;
		}

		@Override
		public final Doctor[] newArray(int size) {
			return new Doctor[size];
		}
	};
	
	@Override
	public int describeContents() {
		// Returns 0 because no file descriptors are written into the Parcel.
		return 0;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public void setHospital(String hospital) {
		this.hospital = hospital;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setJob_title(String job_title) {
		this.job_title = job_title;
	}

	public void setSkilled(String skilled) {
		this.skilled = skilled;
	}

	public void setTruename(String truename) {
		this.truename = truename;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(truename);
		dest.writeString(job_title);
		dest.writeString(skilled);
		dest.writeString(hospital);
		dest.writeString(department);
		dest.writeString(avatar);
		dest.writeInt(attention);
	}
}
