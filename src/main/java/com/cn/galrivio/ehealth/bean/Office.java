/*
 * Models a node in a tree of offices parsed from nested JSON, where each "son" array holds child
 * offices. A child's level is its parent's level plus 1. Only id, title and parent_id are
 * parcelled, so an Office restored through OfficeCreator has level 1 and an empty son list.
 */
package com.cn.galrivio.ehealth.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Office implements Parcelable {
	public String id;
	public String title;
	public String parent_id;
	/**
	 * The root is level 1 unless Office(JSONObject, int) or the four-argument constructor supplies
	 * another value.
	 */
	public int level = 1; // 等级(哪一级，默认为根部为1级)
	public List<Office> son = new ArrayList<Office>(); // 子级
	
	public Office() {
		
	}
	
	public Office(String id, String title, String parent_id, int level){
		this.id = id;
		this.title = title;
		this.parent_id = parent_id;
		this.level = level;
	}
	
	/**
	 * Sets level before setDataToSonList runs, because the children take level + 1 from it.
	 * Starting at 1 gives children level 2 and grandchildren level 3.
	 */
	public Office(JSONObject object, int mLevel){
		if(object != null){
			id = setJsonToDesSecret(object.optString("id"));
			title = setJsonToDesSecret(object.optString("title"));
			parent_id = setJsonToDesSecret(object.optString("parent_id"));
			level = mLevel;
			setDataToSonList(object);
		}
	}
	
	/**
	 * Leaves level at 1, so the children of this node get level 2.
	 */
	public Office(JSONObject object){
		if(object != null){
			id = setJsonToDesSecret(object.optString("id"));
			title = setJsonToDesSecret(object.optString("title"));
			parent_id = setJsonToDesSecret(object.optString("parent_id"));
			setDataToSonList(object);
		}
	}
	
	private void setDataToSonList(JSONObject object) {
		JSONArray array = null;
		try {
			// If "son" holds an array, optString returns its JSON text, which is parsed again
			// here. If it is missing, the result is null and no children are built. A parse
			// failure is printed and son stays empty.
			String children = object.optString("son", null);
			if(children != null) {
				array = new JSONArray(children);
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		if(array != null && array.length() > 0){
			son.clear();
			int count = array.length();
			for (int i = 0; i < count; i++) {
				JSONObject json = array.optJSONObject(i);
				// Entries that are not JSON objects are skipped, so son can be shorter than the
				// array.
				if(json != null){
					Office request = new Office(json, level + 1);
					son.add(request);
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
		dest.writeString(id);
		dest.writeString(title);
		dest.writeString(parent_id);
	}
	
	public static final Parcelable.Creator<Office> CREATOR = new OfficeCreator();

	public void setId(String id) {
		this.id = id;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	
}
