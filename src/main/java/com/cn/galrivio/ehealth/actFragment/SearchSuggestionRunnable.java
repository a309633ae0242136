package com.cn.galrivio.ehealth.actFragment;

import android.widget.ArrayAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the name suggestions of the search input from a doctor list reply ("data" array of
 * doctors with "truename"), on the UI thread.
 */
final class SearchSuggestionRunnable implements Runnable {

	final MainFindDoctorFragment fragment;
	final Object result;

	SearchSuggestionRunnable(MainFindDoctorFragment fragment, Object result) {
		this.fragment = fragment;
		this.result = result;
	}

	@Override
	public final void run() {
		if (!(result instanceof JSONObject)) {
			return;
		}
		JSONArray array = ((JSONObject) result).optJSONArray("data");
		List<String> names = new ArrayList<String>();
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObject item = array.optJSONObject(i);
			String name = item != null ? item.optString("truename") : "";
			if (name.length() > 0 && !names.contains(name)) {
				names.add(name);
			}
		}
		fragment.searchInput.setAdapter(new ArrayAdapter<String>(fragment.getActivity(),
				android.R.layout.simple_dropdown_item_1line, names));
		// Suggestions drop down only for the name search, the type whose threshold is 1.
		if (fragment.searchType == 0 && names.size() > 0 && fragment.searchInput.hasFocus()) {
			fragment.searchInput.showDropDown();
		}
	}
}
