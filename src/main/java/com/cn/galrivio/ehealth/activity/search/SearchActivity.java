/*
 * Shows the doctor list for a keyword search, with popup filters for hospital, department and
 * sorting. onCreate reads the launch extras, starts loading the hospital and department lists, and
 * requests page 1. Every later request goes through requestHistoryData with the current
 * hospitalId, departmentId and categoryId, and DoctorListCallback writes the results back into
 * doctors and the list. The listeners in this package share state by writing these package-private
 * fields directly; popupWindow and subListView exist only after showFilterPopup has run. When type
 * is 1, the filter bar is hidden and a header row shows the disease text.
 */
package com.cn.galrivio.ehealth.activity.search;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.BaseActivity;
import com.cn.galrivio.ehealth.adapter.search.CategoryAdatper;
import com.cn.galrivio.ehealth.adapter.search.DoctorsAdapter;
import com.cn.galrivio.ehealth.adapter.search.HospitalAdapter;
import com.cn.galrivio.ehealth.bean.ChildDepartment;
import com.cn.galrivio.ehealth.bean.Department;
import com.cn.galrivio.ehealth.bean.searchbean.DoctorsListDetail;
import com.cn.galrivio.ehealth.bean.searchbean.HospitalListDetail;
import com.cn.galrivio.ehealth.service.CaseManager;
import com.cn.galrivio.ehealth.service.SearchListManager;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.yunmall.ymsdk.widget.YmProgressLoading;

import java.util.ArrayList;
import java.util.List;

/**
 * 挂号搜索结果页面
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Equals the request code DoctorItemClickListener uses when it opens the detail screen.
	 */
	protected static final int FROM_WEBVIEW_BACK = 0;
	private ImageView backButton;
	// 搜索关键词
	private String keywords;
	// 医院名称
	private String hospitalName;

	/**
	 * These filter ids are sent with each request, and 0 is the value onCreate sends for no
	 * filter.
	 */
	int hospitalId;
	int departmentId;
	int categoryId;

	private LinearLayout filterBar;

	// 进入此页面的页面标记
	private int fromTag;

	// 科室filter
	private RadioGroup filterGroup;

	RadioButton hospitalButton;
	RadioButton departmentButton;
	RadioButton categoryButton;
	RadioButton sortButton;

	// 用户选择界面不同tag的页面
	private int changeViewTag;

	// 筛选弹出页面
	PopupWindow popupWindow;
	/**
	 * The launching Intent, kept here and later reused by DoctorItemClickListener to start other
	 * screens.
	 */
	Intent intent;
	int pageIndex;

	// 医生列表
	PullToRefreshListView refreshList;

	/**
	 * Attached as the list's empty view only after a successful response arrives.
	 */
	View emptyView;

	// 筛选结果
	List<DoctorsListDetail> doctors = new ArrayList<DoctorsListDetail>();
	List<HospitalListDetail> hospitals = new ArrayList<HospitalListDetail>();
	List<Department> departments = new ArrayList<Department>();
	List<ChildDepartment> childDepartments = new ArrayList<ChildDepartment>();

	// inflater
	private LayoutInflater inflater;

	// listview
	private ListView popupListView;

	// doctor adapter
	DoctorsAdapter doctorsAdapter;

	// 当前科室筛选
	ListView subListView;

	private String disease;
	// 类型，为1时显示导诊结果
	private int searchType;

	/**
	 * 整理数据发布请求
	 *
	 * @param page
	 * @param hospitalId
	 * @param departmentId
	 * @param categoryId
	 */
	protected void requestHistoryData(int page, int hospitalId, int departmentId, int categoryId) {

		// Shows a loading dialog that DoctorListCallback closes on both success and failure.
		// keywords comes from the launch extras, and the second query argument is always empty
		// here.
		YmProgressLoading.show(this, "数据加载中，请稍等...", true);
		// The callback keeps page, so page 1 replaces the list and later pages append to it.
		SearchListManager.getDoctorList(this, keywords, "", page, hospitalId, departmentId, categoryId, new DoctorListCallback(this, page));
	}

	/**
	 * 筛选框
	 *
	 * @param wWidth
	 * @param height
	 * @param popuptag
	 */
	private void showFilterPopup(int wWidth, int height, int popuptag) {

		// Each case builds a new PopupWindow into the shared popupWindow field and drops it below
		// the filter group, offset 5 px right and 1 px down. onClick has already dismissed any
		// earlier window.
		switch (popuptag) {
			case 1:
				// 选择医院
				View hospitalView = inflater.inflate(
						R.layout.search_filter_popup, null);

				// The second list is hidden, so the hospital popup shows a single column.
				hospitalView.findViewById(R.id.sub_lsitview).setVisibility(
						View.GONE);

				popupListView = (ListView) hospitalView
						.findViewById(R.id.hospital_list);

				popupListView.setAdapter(new HospitalAdapter(this, hospitals));

				popupListView.setOnItemClickListener(new HospitalItemClickListener(this));

				// The popup width matches the filter bar, and its height is two thirds of the bar
				// height in integer math; a bar of 1080 by 120 gives a popup of 1080 by 80.
				popupWindow = new PopupWindow(hospitalView, wWidth,
						(height * 2) / 3);
				popupWindow.setFocusable(true);
				popupWindow.setOutsideTouchable(true);
				// 这个是为了点击“返回Back”也能使其消失，并且并不会影响你的背景
				ColorDrawable drawable = new ColorDrawable(
						Color.TRANSPARENT);
				popupWindow.setBackgroundDrawable(drawable);
				popupWindow.setOnDismissListener(new PopupDismissListener(this));
				popupWindow.setAnimationStyle(R.style.AnimationFade);
				popupWindow.showAsDropDown(filterGroup, 5, 1);
				popupWindow.update();

				break;
			case 2:

				// 选择科室
				View listView = inflater.inflate(R.layout.search_filter_popup,
						null);

				// 两个listview显示
				listView.findViewById(R.id.sub_lsitview).setVisibility(
						View.VISIBLE);

				// 父listview
				popupListView = (ListView) listView
						.findViewById(R.id.hospital_list);

				// 子listview
				subListView = (ListView) listView.findViewById(R.id.sub_list);

				// CategoryItemClickListener treats row 0 of departments as the all-departments
				// entry.
				popupListView.setAdapter(new CategoryAdatper(this, departments));

				popupListView.setOnItemClickListener(new CategoryItemClickListener(this));

				popupWindow = new PopupWindow(listView, wWidth,
						(height * 2) / 3);

				popupWindow.setFocusable(true);
				popupWindow.setOutsideTouchable(true);
				// 这个是为了点击“返回Back”也能使其消失，并且并不会影响你的背景
				ColorDrawable drawable1 = new ColorDrawable(
						Color.TRANSPARENT);
				popupWindow.setBackgroundDrawable(drawable1);
				popupWindow.setOnDismissListener(new FilterPopupDismissListener(this));
				popupWindow.setAnimationStyle(R.style.AnimationFade);
				popupWindow.showAsDropDown(filterGroup, 5, 1);
				popupWindow.update();
				break;
			case 3:

				// 选择排序
				View sortView = inflater.inflate(
						R.layout.search_sort_popup, null);

				sortView.findViewById(R.id.search_time)
						.setOnClickListener(new TimeSortClickListener(this));

				sortView.findViewById(R.id.search_price_desc).setOnClickListener(new PriceDescClickListener(this));
				sortView.findViewById(R.id.search_price_asc).setOnClickListener(new PriceAscClickListener(this));

				// The sort popup spans the full width and wraps its content, unlike the two list
				// popups.
				popupWindow = new PopupWindow(sortView, ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);

				popupWindow.setFocusable(true);
				popupWindow.setOutsideTouchable(true);
				// 这个是为了点击“返回Back”也能使其消失，并且并不会影响你的背景
				ColorDrawable drawable2 = new ColorDrawable(
						Color.TRANSPARENT);
				popupWindow.setBackgroundDrawable(drawable2);
				popupWindow.setOnDismissListener(new SortPopupDismissListener(this));
				popupWindow.setAnimationStyle(R.style.AnimationFade);
				popupWindow.showAsDropDown(filterGroup, 5, 1);
				popupWindow.update();

				break;

		}

	}

	@Override
	public void onClick(View v) {

		// Any click first closes an open popup, so the new filter window does not sit on top of an
		// old one.
		if (popupWindow != null) {
			popupWindow.dismiss();
		}

		switch (v.getId()) {
			case R.id.radioHospital:

				// With FROMTAG 5, onCreate has already fixed the hospital, so the hospital button
				// is unchecked and no popup opens.
				if (fromTag != 5) {
					showFilterPopup(filterBar.getWidth(),
							filterBar.getHeight(), 1);
				} else {
					hospitalButton.setChecked(false);
				}
				break;
			case R.id.radioDepartment:
				showFilterPopup(filterBar.getWidth(), filterBar.getHeight(), 2);
				break;
			case R.id.radioCategory:
				// 选择排序
				showFilterPopup(filterBar.getWidth(), filterBar.getHeight(), 3);
				break;
			default:
				break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);

		intent = getIntent();

		inflater = LayoutInflater.from(this);

		changeViewTag = intent.getIntExtra("CHANGEVIEWTAG", 0);

		keywords = intent.getStringExtra("keywords");
		// HOSPITALID defaults to 0, the same value used for no hospital filter.
		hospitalId = intent.getIntExtra("HOSPITALID", 0);

		fromTag = intent.getIntExtra("FROMTAG", 0);

		disease = intent.getStringExtra("disease");
		searchType = intent.getIntExtra("type", 0);

		// 医院名称
		hospitalName = intent.getStringExtra("HOSPITALNAME");

		// 调用接口获取分类列表(医院)
		SearchListManager.getHospitalList(this, new HospitalListCallback(this));

		// 获取科室分类列表
		CaseManager.getDepartment(this, new DepartmentListCallback(this));

		backButton = (ImageView) findViewById(R.id.search_back);
		backButton.setOnClickListener(new SearchBackClickListener(this));

		filterBar = (LinearLayout) findViewById(R.id.filter_bar);
		filterGroup = (RadioGroup) findViewById(R.id.radioFilter);

		hospitalButton = (RadioButton) findViewById(R.id.radioHospital);
		departmentButton = (RadioButton) findViewById(R.id.radioDepartment);
		categoryButton = (RadioButton) findViewById(R.id.radioCategory);
		sortButton = (RadioButton) findViewById(R.id.radioSort);

		hospitalButton.setOnClickListener(this);
		departmentButton.setOnClickListener(this);
		categoryButton.setOnClickListener(this);

		refreshList = (PullToRefreshListView) findViewById(R.id.doctor_list);

		emptyView = View.inflate(this, R.layout.search_empty_list, null);

		// Both pull directions start enabled; DoctorListCallback limits this to pull-down when a
		// page returns fewer than 10 doctors.
		refreshList.setMode(Mode.BOTH);
		refreshList.setOnRefreshListener(new PullRefreshListener(this));

		// With FROMTAG 5, the first request is limited to the given hospital and its name is shown
		// on the hospital button.
		if (fromTag == 5) {
			hospitalButton.setText(hospitalName);
			new StringBuilder("hospital_id:").append(hospitalId);
			requestHistoryData(1, hospitalId, 0, 0);
		} else {
			requestHistoryData(1, 0, 0, 0);
		}

		// Positions given to this listener include header rows, which DoctorItemClickListener
		// subtracts.
		refreshList.setOnItemClickListener(new DoctorItemClickListener(this));

		if (searchType == 1) {
			((TextView) findViewById(R.id.doctor_search_title)).setText("导诊结果");
			filterGroup.setVisibility(View.GONE);
			View headView = View.inflate(this, R.layout.search_doctor_head, null);
			((TextView) headView.findViewById(R.id.failure_des)).setText(disease);
			// This header shifts item positions, which DoctorItemClickListener handles through
			// getHeaderViewsCount.
			refreshList.getRefreshableView().addHeaderView(headView);
		}
	}
}
