/*
 * Builds a doctor search form and starts DoctorListActivity with the chosen criteria. The criteria
 * are a search type (name, office or keyword), a date range of up to 14 days, an optional
 * hospital, and a register/reserve mode. Choosing the office type loads a department tree. Network
 * replies are posted to the UI thread, parsed into officeList, saved level by level to the local
 * database, and drawn as indented rows in a popup. Several choices live as view tags rather than
 * fields: registerTab holds a Boolean, hospitalText a hospital id, and searchInput the office
 * content. startSearch reads these tags, so they must be set before it runs. onActivityCreated
 * binds every view and must run before any other method.
 */
package com.cn.galrivio.ehealth.actFragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.finddoctor.DoctorListActivity;
import com.cn.galrivio.ehealth.bean.Office;
import com.cn.galrivio.ehealth.dateBase.DocOfficeDBHelper;
import com.cn.galrivio.ehealth.service.DoctorManager;
import com.cn.galrivio.ehealth.util.MethodUtil;
import com.cn.galrivio.ehealth.view.dialog.ProgressDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainFindDoctorFragment extends Fragment {
	TextView searchHint;
	LinearLayout searchTypeRow;
	TextView searchTypeLabel;
	LinearLayout searchInputRow;
	RelativeLayout regionRow;
	AutoCompleteTextView searchInput;
	private TextWatcher searchTextWatcher;
	private RelativeLayout startDateRow;
	private RelativeLayout endDateRow;
	private TextView startDateText;
	private TextView startWeekdayText;
	private TextView endDateText;
	private TextView endWeekdayText;
	Date startDate;
	Date endDate;
	Date tempStartDate;
	Date tempEndDate;
	int searchType = 0;
	TextView registerTab;
	TextView reserveTab;
	private LinearLayout extraFilterRow;
	List<Office> officeList = new ArrayList<>();
	/**
	 * Largest allowed span in days, inclusive; showDate resets any range whose end is 13 or more
	 * whole days after its start.
	 */
	private final int maxRangeDays = 14;
	PopupWindow searchTypePopup;
	PopupWindow officePopup;
	private FrameLayout officeAnchor;
	private RelativeLayout hospitalRow;
	TextView hospitalText;
	Button searchButton;
	final Handler handler = new FindDoctorHandler(this);
	/**
	 * Both office ids start at -1; resetDateRange copies the selected id into lastOfficeId.
	 */
	int selectedOfficeId = -1;
	int lastOfficeId = -1;
	private View.OnClickListener tabClickListener = new FindDoctorToggleClickListener(this);
	View.OnClickListener itemClickListener = new FindDoctorActionClickListener(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_main_find_doctor, container, false);
		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		final View view = getView();
		ImageView backButton = (ImageView) view.findViewById(R.id.back_button);
		TextView titleText = (TextView) view.findViewById(R.id.title_text);
		searchTypeRow = (LinearLayout) view.findViewById(R.id.search_type_row);
		searchTypeLabel = (TextView) view.findViewById(R.id.search_type_label);
		searchInputRow = (LinearLayout) view.findViewById(R.id.search_input_row);
		regionRow = (RelativeLayout) view.findViewById(R.id.region_row);
		searchInput = (AutoCompleteTextView) view.findViewById(R.id.search_input);
		registerTab = (TextView) view.findViewById(R.id.register_tab);
		reserveTab = (TextView) view.findViewById(R.id.reserve_tab);
		startDateRow = (RelativeLayout) view.findViewById(R.id.start_date_row);
		endDateRow = (RelativeLayout) view.findViewById(R.id.end_date_row);
		startDateText = (TextView) view.findViewById(R.id.start_date_text);
		startWeekdayText = (TextView) view.findViewById(R.id.start_weekday_text);
		endDateText = (TextView) view.findViewById(R.id.end_date_text);
		endWeekdayText = (TextView) view.findViewById(R.id.end_weekday_text);
		extraFilterRow = (LinearLayout) view.findViewById(R.id.extra_filter_row);
		officeAnchor = (FrameLayout) view.findViewById(R.id.office_location_anchor);
		searchHint = (TextView) view.findViewById(R.id.search_hint);
		searchButton = (Button) view.findViewById(R.id.search_button);
		hospitalRow = (RelativeLayout) view.findViewById(R.id.hospital_row);
		hospitalText = (TextView) view.findViewById(R.id.hospital_text);

		titleText.setText(R.string.menu_find_doctor);

		backButton.setOnClickListener(new CloseActivityClickListener(this));

		// The null check keeps dates already held in the fields when the view is created again.
		// The default range starts 2 days from now and ends 6 days later, 8 days from now: a 7-day
		// span, well inside the limit.
		if(startDate == null){
			Date now = new Date();
			Calendar cal = new GregorianCalendar();
			cal.setTime(now);
			cal.add(Calendar.DATE, 2);
			startDate = cal.getTime();
			cal.add(Calendar.DATE, 6);
			endDate = cal.getTime();
		}
		// Start is shown first because showDate compares both fields, and those must already be
		// non-null.
		showDate(startDate, 0);
		showDate(endDate, 1);

		registerTab.setOnClickListener(tabClickListener);
		reserveTab.setOnClickListener(tabClickListener);
		// startSearch casts this tag to Boolean to choose between "registering" and "reserve", so
		// it must hold a Boolean before any search.
		registerTab.setTag(true);

		extraFilterRow.setOnClickListener(new CallServicePhoneClickListener(this));
		searchTypeRow.setOnClickListener(new FindDoctorRefreshClickListener(this));
		startDateRow.setOnClickListener(new StartDateClickListener(this));
		endDateRow.setOnClickListener(new EndDateClickListener(this));
		regionRow.setOnClickListener(new FindDoctorSearchClickListener(this));
		hospitalRow.setOnClickListener(new HospitalSelectClickListener(this));

		// With false the popup is only created; no rows are added and nothing is shown.
		showOfficePopup(false);

		searchTextWatcher = new SearchTextWatcher(this);
		searchInput.addTextChangedListener(searchTextWatcher);

		// getArguments() must not be null here. A missing CHANGEVIEWTAG yields -1, which leaves
		// the default tab in place.
		int viewIndex = getArguments().getInt("CHANGEVIEWTAG", -1);
		setFunctionByTag(viewIndex);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// A hospital id of "-1" means no limit. The label is blanked but the tag keeps "-1", and
		// startSearch turns that into a null HOSPITAL_ID.
		if (requestCode == 10112 && resultCode == Activity.RESULT_OK && data != null) {
			String hospitalName = data.getStringExtra("HOSNAME");
			String hospitalId = data.getStringExtra("HOSID");
			if (hospitalName != null && hospitalId != null) {
				boolean noLimit = hospitalId.equals("-1");
				hospitalText.setText(noLimit ? "" : hospitalName);
				hospitalText.setTag(hospitalId);
			}
		}
	}

	/**
	 * 0 clicks the register tab and any other value except -1 clicks the reserve tab. performClick
	 * runs the same listener as a real tap.
	 */
	public void setFunctionByTag(int tag) {//判断进入时显示哪一个TAb页
		if (tag == -1) {
			return;
		}

		View button;
		if (tag == 0){
			button = registerTab;
		}else{
			button = reserveTab;
		}

		if (button != null){
			button.performClick();
		}
	}

	/**
	 * Walks the tree depth-first, so each office's children follow it directly. Level-1 rows are
	 * styled as headings and get no click listener; deeper rows get 4 spaces per level above 1, so
	 * a level-3 title gets 8. Each row is 50dp tall with a 130dp left margin.
	 */
	private void addOfficeRows(LinearLayout parent, List<Office> list) {
		for (int i= 0, count = list.size(); i < count; i++) {
			Office office = list.get(i);
			View view = LayoutInflater.from(getActivity()).inflate(R.layout.widget_office_popup_item, null);

			TextView titleText = (TextView) view.findViewById(R.id.office_title_text);
			String indent = office.title;
			for (int j = 1, level = office.level; j < level; j++) {
				indent = "    " + indent;
			}
			titleText.setText(indent);
			titleText.setTextAppearance(getActivity(), office.level == 1 ? R.style.FilterTitleText : R.style.FilterValueText);
			if (office.level != 1) {
				titleText.setOnClickListener(new OfficeSelectClickListener(this, office));
			}
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, MethodUtil.dip2px(getActivity(), 50));
			params.setMargins(MethodUtil.dip2px(getActivity(), 130), 0, 0, 0);
			parent.addView(view, params);

			if (office.son != null && office.son.size() > 0) {
				addOfficeRows(parent, office.son);
			}
		}
	}

	/**
	 * Inserts one level as a batch, then recurses into each item's son list, so every level of the
	 * tree reaches the database.
	 */
	private void saveOffices(DocOfficeDBHelper dbHelper, List<Office> list) {
		dbHelper.insert(list);
		for (int i = 0, count = list.size(); i < count; i++) {
			saveOffices(dbHelper, list.get(i).son);
		}
	}

	/**
	 * viewIndex 0 updates the start labels and 1 the end labels; the two use different weekday
	 * formats. After the labels are set, the range is checked again, whichever date changed.
	 */
	void showDate(Date date, int viewIndex){
		String dateString = MethodUtil.clanderToDateTime(date, this.getString(R.string.p_momentsMark));
		// Date.getDay() gives 0 for Sunday through 6 for Saturday; getDayOfWeekByNumber turns that
		// into a string resource id.
		int dayOfWeek = MethodUtil.getDayOfWeekByNumber(date.getDay());
		String weekA = String.format(getString(R.string.p_day_of_week), getString(dayOfWeek));
		String weekB = String.format(getString(R.string.p_day_of_week2), getString(dayOfWeek));
		if (viewIndex == 0) {
			startDateText.setText(dateString);
			startWeekdayText.setText(weekA);
		}else if (viewIndex == 1) {
			endDateText.setText(dateString);
			endWeekdayText.setText(weekB);
		}

		if (startDate.before(endDate)) {//开始时间在结束时间之前，不用做处理，但在时间相隔过大时做修正
			long dd = 1000L * 60 * 60 * 24;
			// Integer division counts whole days: an end 13 days after the start gives 13 and is
			// kept, while 14 days gives 14 > 13 and collapses the range.
			long days = (endDate.getTime() - startDate.getTime()) / dd;
			if (days > (maxRangeDays - 1)) {
				resetDateRange();
			}
		} else if (startDate.after(endDate)) {//开始时间在结束时间之后，将结束时间设为开始时间
			resetDateRange();
		}
	}

	/**
	 * endDate ends up holding the same Date object as startDate. The recursive showDate call then
	 * finds the dates neither before nor after each other, so the recursion stops after one level.
	 */
	private void resetDateRange() {//重置时间范围，结束时间等于开始时间
		endDate = startDate;
		lastOfficeId = selectedOfficeId;
		showDate(endDate, 1);
	}

	/**
	 * The popup is created once, full width and 200dp tall. A background drawable together with
	 * focus lets a touch outside the popup dismiss it.
	 */
	final void showOfficePopup(boolean itemListChanged) {
		if (officePopup == null) {
			View view = LayoutInflater.from(getActivity()).inflate(R.layout.widget_office_popup, null);
			officePopup = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, MethodUtil.dip2px(getActivity(), 200));
			officePopup.setBackgroundDrawable(new BitmapDrawable());
			officePopup.setFocusable(true);
		}

		if (itemListChanged) {
			LinearLayout officeLayout = (LinearLayout) officePopup.getContentView().findViewById(R.id.office_row_linear);
			// Rows are built only while the layout is empty, so a later change to officeList does
			// not replace rows already drawn.
			if (officeLayout.getChildCount() == 0) {
				officeLayout.removeAllViews();
				addOfficeRows(officeLayout, officeList);
			}
			// Each call with true toggles the popup between shown and dismissed.
			if (officePopup.isShowing()) {
				officePopup.dismiss();
			} else {
				officePopup.showAsDropDown(officeAnchor, 0, 0);
			}

			handler.postDelayed(new DismissProgressRunnable(this), 1000);
		}
    }

	void loadOfficeList() {
		// A cached list is shown at once, but a network request is still made every time.
		if (officeList.size() > 0) {
			showOfficePopup(true);
		}
		new DoctorManager().getDocOfficeList(new FindDoctorResponseCallback(this), getActivity(), false);
	}

	/**
	 * The reply is handed to the UI thread, because the views and officeList are touched there.
	 */
	void postOfficeListResult(Object result) {
		getActivity().runOnUiThread(new JsonResponseTypeRunnable(this, result));
	}

	// Parses the department list, stores it in the local database and shows it when requested
	void parseOfficeList(JSONObject object) {
		JSONArray array;
		try {
			// org.json optString returns "" for a missing key, and new JSONArray("") throws. A
			// missing list therefore goes through the catch and leaves array null.
			String departments = object.optString("departmentList");
			if (departments != null) {
				array = new JSONArray(departments);
			} else {
				array = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			array = null;
		}
		// The list is cleared even when parsing failed, so a bad reply leaves officeList empty and
		// saves nothing.
		officeList.clear();
		if (array != null && array.length() > 0) {
			for (int i = 0; i < array.length(); i++) {
				JSONObject item = array.optJSONObject(i);
				if (item != null) {
					Office office = new Office(item);
					officeList.add(office);
				}
			}
		}
		saveOffices(new DocOfficeDBHelper(getActivity()), officeList);
		// Only replies flagged ISCANCELVIEW open the popup and close the progress dialog.
		if (object.optBoolean("ISCANCELVIEW")) {
			showOfficePopup(true);
			ProgressDialog.cancel();
		}
	}

	/**
	 * The popup is created once at 130 by 150dp, and each of its three options gets its own
	 * listener. It opens shifted 50dp upward so it covers the search type row, and a second call
	 * dismisses it.
	 */
	void showSearchTypePopup() {
		if (searchTypePopup == null) {
			View view = LayoutInflater.from(getActivity()).inflate(R.layout.widget_search_type_popup, null);
			searchTypePopup = new PopupWindow(view, MethodUtil.dip2px(getActivity(), 130),
					MethodUtil.dip2px(getActivity(), 150));
			searchTypePopup.setBackgroundDrawable(new BitmapDrawable());
			searchTypePopup.setFocusable(true);
			TextView nameOption = (TextView) view.findViewById(R.id.search_type_option_name);
			TextView officeOption = (TextView) view.findViewById(R.id.search_type_option_office);
			TextView keywordOption = (TextView) view.findViewById(R.id.search_type_option_keyword);
			nameOption.setOnClickListener(new FindDoctorFirstTabClickListener(this));
			officeOption.setOnClickListener(new FindDoctorSecondTabClickListener(this));
			keywordOption.setOnClickListener(new FindDoctorThirdTabClickListener(this));
		}
		if (searchTypePopup.isShowing()) {
			searchTypePopup.dismiss();
		} else {
			searchTypePopup.showAsDropDown(searchTypeRow, 0, -MethodUtil.dip2px(getActivity(), 50));
		}
	}

	/**
	 * A reply without an office list (resType 0) only closes the waiting dialog.
	 */
	static void showNoResultPrompt() {
		ProgressDialog.cancel();
	}

	void postSearchSuggestions(Object result) {
		getActivity().runOnUiThread(new SearchSuggestionRunnable(this, result));
	}

	void changeSearchType(int type) {
		// searchTypePopup must already exist, since it is dismissed unconditionally; choosing the
		// current type again does nothing else.
		searchTypePopup.dismiss();
		if (searchType != type) {
			searchType = type;
			switch (type) {
				case 0:
					searchTypeLabel.setText(R.string.search_type_name);
					// A threshold of 1 shows suggestions after one typed character; the keyword
					// case sets 1000, the number of characters needed before suggestions appear.
					searchInput.setThreshold(1);
					searchInput.requestFocus();
					searchHint.setGravity(Gravity.CENTER);
					break;
				case 1:
					searchTypeLabel.setText(R.string.search_type_office);
					searchInput.clearFocus();
					// With no offices cached, a progress dialog shows while LoadOfficesTask
					// fetches them; otherwise the popup opens at once.
					if (officeList.size() == 0) {
						ProgressDialog.show(getActivity(), false, true);
						new LoadOfficesTask(this).execute();
					} else {
						showOfficePopup(true);
					}
					searchHint.setVisibility(View.VISIBLE);
					searchHint.setText(R.string.office_select_hint);
					break;
				case 2:
					searchTypeLabel.setText(R.string.search_type_keyword);
					searchInput.setThreshold(1000);
					searchInput.requestFocus();
					searchHint.setGravity(Gravity.CENTER);
					break;
				default:
					break;
			}
			// In office mode the text input is disabled and hidden and the region row takes its
			// place; in the other modes it is the reverse. The input is cleared on every change of
			// type.
			searchInput.setEnabled(type != 1);
			searchInput.setText("");
			searchInputRow.setVisibility(type != 1 ? View.VISIBLE : View.GONE);
			regionRow.setVisibility(type != 1 ? View.GONE : View.VISIBLE);
		}
	}

	void startSearch() {
		// OPTION is the type index plus one: "1" for name, "2" for office, "3" for keyword.
		String option = String.valueOf(searchType + 1);
		// In office mode the content comes from the input's tag, which must be non-null by then;
		// in other modes it is the trimmed text.
		String content = searchType != 1 ? searchInput.getText().toString().trim() : searchInput.getTag().toString();
		String timeStart = MethodUtil.clanderToDateTime(startDate, "yyyy-MM-dd");
		String timeEnd = MethodUtil.clanderToDateTime(endDate, "yyyy-MM-dd");
		// A missing tag or "-1" sends a null HOSPITAL_ID, meaning no hospital filter.
		String hospitalId = hospitalText.getTag() != null && !hospitalText.getTag().toString().equals("-1")
				? hospitalText.getTag().toString() : null;
		String searchKind = ((Boolean) registerTab.getTag()).booleanValue() ? "registering" : "reserve";
		Intent intent = new Intent(getActivity(), DoctorListActivity.class);
		intent.putExtra("OPTION", option);
		intent.putExtra("CONTENT", content);
		intent.putExtra("TIME_START", timeStart);
		intent.putExtra("TIME_END", timeEnd);
		intent.putExtra("HOSPITAL_ID", hospitalId);
		intent.putExtra("SEARCH_TYPE", searchKind);
		startActivity(intent);
	}
}
