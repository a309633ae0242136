/*
 * Parses the list array in its constructor; when the array is missing the list stays empty, never
 * null.
 */
package com.cn.galrivio.ehealth.bean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 一页资讯：接口返回中 list 数组的各条资讯
 */
public class PageOfInformation {

	public List<Information> list = new ArrayList<Information>();

	public PageOfInformation(JSONObject jsonObject) {
		JSONArray array = jsonObject.optJSONArray("list");
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				JSONObject item = array.optJSONObject(i);
				// Elements that are not objects give null here and are skipped.
				if (item != null) {
					list.add(new Information(item));
				}
			}
		}
	}
}
