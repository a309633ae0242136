/*
 * Represents a member profile parsed from a JSON object and carried as a Parcelable. Strings are
 * normalised to "" by setJsonToDesSecret. After parsing, setAgeText may overwrite brithday with an
 * age taken from an 18-character idcard, and setIdcard does the same when the card changes.
 * writeToParcel and MemberCreator share one field order, with sex written between create_time and
 * login_token.
 */
package com.cn.galrivio.ehealth.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.cn.galrivio.ehealth.util.MethodUtil;

import java.util.Calendar;

import org.json.JSONObject;

public class Member implements Parcelable {
	public String member_id;

	public String truename; // 姓名
	public String phone;
	public String idcard; // 身份证号
	public String brithday; // 出生日期
	public String address; // 家庭住址
	public String we_wechat; // 微信
	public String email; // 邮箱
	public String avatar; // 头像
	public String total_amount;
	public String create_time; // 注册时间
	public String login_token; // 登录token
	
	/**
	 * Stays 1 unless the JSON supplies an integer sex, or setSex or a parcel sets it.
	 */
	public int sex = 1;
	
	public Member() {
		
	}
	
	public Member(JSONObject object){
		if(object != null){
			// The JSON key "id" is stored in member_id, and "mobile" is stored in phone.
			member_id = setJsonToDesSecret(object.optString("id")); // 用户id
			truename = setJsonToDesSecret(object.optString("truename")); // 姓名
			phone = setJsonToDesSecret(object.optString("mobile")); // 手机号码
			idcard = setJsonToDesSecret(object.optString("idcard"));
			brithday = setJsonToDesSecret(object.optString("brithday"));
			address = setJsonToDesSecret(object.optString("address"));
			we_wechat = setJsonToDesSecret(object.optString("we_wechat"));
			email = setJsonToDesSecret(object.optString("email"));
			avatar = setJsonToDesSecret(object.optString("avatar"));
			total_amount = setJsonToDesSecret(object.optString("total_amount"));
			create_time = setJsonToDesSecret(object.optString("create_time"));
			login_token = setJsonToDesSecret(object.optString("login_token"));
			// optInt returns -1 for a missing or non-numeric "sex", so the default 1 is kept. A
			// value such as 2 goes to a string and back and ends up as 2.
			if(object.optInt("sex", -1) != -1){
				sex = Integer.parseInt(setJsonToDesSecret(String.valueOf(object.optInt("sex", -1))));
			}
			setAgeText();
		}
	}
	
	/**
	 * Only an idcard of exactly 18 characters changes brithday. It reads the four characters at
	 * index 6 to 9 as a year, and when the current year is larger, stores the difference as text.
	 * For example, a difference of 30 gives "30", and an equal or later card year gives "". Any
	 * other length leaves brithday as parsed. Integer.parseInt throws NumberFormatException if
	 * those characters are not digits, and nothing here catches it.
	 */
	private void setAgeText() {
		if(idcard != null && idcard.length() > 0) {
			if(idcard.length() == 18) {
				String strYear = idcard.substring(6, 10);
				int inputYear = Integer.parseInt(strYear);
				// Gets the current year as a string from MethodUtil with the pattern "yyyy", then
				// parses it.
				int currentYear = Integer.parseInt(MethodUtil.clanderToDateTime(Calendar.getInstance(), "yyyy"));
				if(currentYear > inputYear) {
					brithday = String.valueOf(currentYear - inputYear);
				} else {
					brithday = "";
				}
			}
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
		dest.writeString(member_id);
		dest.writeString(truename);
		dest.writeString(phone);
		dest.writeString(idcard);
		dest.writeString(brithday);
		dest.writeString(address);
		dest.writeString(we_wechat);
		dest.writeString(email);
		dest.writeString(avatar);
		dest.writeString(total_amount);
		dest.writeString(create_time);
		dest.writeInt(sex);
		dest.writeString(login_token);
	}
	
	public static final Parcelable.Creator<Member> CREATOR = new MemberCreator();

	public String getLogin_token() {
		return login_token;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	/**
	 * Sets the value directly with no age derivation, so a later setIdcard with an 18-character
	 * card overwrites it.
	 */
	public void setBrithday(String brithday) {
		this.brithday = brithday;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * Recomputes brithday right away, so calling setBrithday after this call decides which value
	 * wins.
	 */
	public void setIdcard(String idcard) {
		this.idcard = idcard;
		setAgeText();
	}

	public void setLogin_token(String login_token) {
		this.login_token = login_token;
	}

	public void setMember_id(String member_id) {
		this.member_id = member_id;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public void setTruename(String truename) {
		this.truename = truename;
	}

	public void setWe_wechat(String we_wechat) {
		this.we_wechat = we_wechat;
	}
	
}
