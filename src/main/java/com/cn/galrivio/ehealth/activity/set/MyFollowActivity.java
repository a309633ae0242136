/*
 * Shows the member's followed doctors as a paged list and lets the user unfollow one. loadDoctors
 * asks UserManager for one page. showFollowList merges the reply's "doctor" JSON array into
 * doctors, the list the adapter displays, and updates the LoadMoreView footer. Unfollowing goes
 * through cancelFollow to DoctorManager, and removeDoctor drops a row by its position. The static
 * post helpers hand work to the UI thread through runOnUiThread. The list reloads from page one on
 * every onResume, and again when request 10012 returns RESULT_OK.
 */
package com.cn.galrivio.ehealth.activity.set;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.BaseActivity;
import com.cn.galrivio.ehealth.adapter.MyFollowAdapter;
import com.cn.galrivio.ehealth.bean.Doctor;
import com.cn.galrivio.ehealth.service.DoctorManager;
import com.cn.galrivio.ehealth.service.UserManager;
import com.cn.galrivio.ehealth.util.CLog;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.InjectViewFunction;
import com.cn.galrivio.ehealth.util.MethodUtil;
import com.cn.galrivio.ehealth.util.SPUtil;
import com.cn.galrivio.ehealth.view.LoadMoreView;
import com.cn.galrivio.ehealth.view.dialog.ProgressDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("HandlerLeak")
public class MyFollowActivity extends BaseActivity {

	private EHealthApplication app;
	@InjectViewFunction(idValue = R.id.back)
	private ImageView backView;
	@InjectViewFunction(idValue = R.id.title_txt)
	private TextView titleView;
	@InjectViewFunction(idValue = R.id.lv_follow)
	ListView listView;
	/**
	 * The adapter is built over this same list object, so each change to it must be followed by
	 * adapter.notifyDataSetChanged().
	 */
	List<Doctor> doctors = new ArrayList<Doctor>();
	@InjectViewFunction(idValue = R.id.loadMore)
	LoadMoreView loadMoreView;
	View footView = null;
	MyFollowAdapter adapter;

	final Handler handler = new MyFollowHandler(this);

	static void postRequestFailed(MyFollowActivity activity) {
		activity.runOnUiThread(new FollowNetErrorRunnable(activity));
	}

	/**
	 * Ignores position -1 and any index past the end. The doctor's truename is read before the
	 * removal, because removal shifts the rows after it; it is then formatted into the success
	 * toast.
	 */
	static void removeDoctor(MyFollowActivity activity, int position) {
		if (position != -1 && position < activity.doctors.size()) {
			String truename = activity.doctors.get(position).truename;
			activity.doctors.remove(position);
			activity.adapter.notifyDataSetChanged();
			MethodUtil.showToast(activity, String.format(activity
					.getResources().getString(R.string.attention_cancel_success), truename));
		}
	}

	static void postCancelResult(MyFollowActivity activity, Object result) {
		activity.runOnUiThread(new FollowResultRunnable(activity, result));
	}

	static void cancelFollow(MyFollowActivity activity, String doctorId,
			String memberId, int position) {
		// The progress dialog is shown before the request starts. The callback is given the row
		// position, which is the index removeDoctor expects.
		ProgressDialog.show(activity, false, true);
		new DoctorManager().addOrCancelDoctorAttention(memberId, doctorId, 1,
				new FollowPositionResponseCallback(activity, position), activity,
				false);
	}

	/**
	 * Builds the page number and sends the request. A load-more continues from the current list
	 * size. A fresh load shows the progress dialog, resets the footer with setMore(1, 1) and asks
	 * for page 1.
	 */
	final void loadDoctors(boolean isLoadMore) {
		int page = 1;
		if (isLoadMore) {
			// ten doctors per page; a partly filled page is skipped
			int size = doctors.size();
			// Examples: 20 doctors gives 20/10 + 1 = page 3; 23 doctors gives 2 + 2 = page 4.
			page = size / 10 + (size % 10 > 0 ? 2 : 1);
		} else {
			ProgressDialog.show(MyFollowActivity.this, false, true);
			loadMoreView.setMore(1, 1);
		}
		String id = "";
		// The member id stays an empty string unless SPUtil.readLogin() returns 1.
		if (SPUtil.readLogin() == 1) {
			id = ((EHealthApplication) getApplication()).getMember().member_id;
		}
		FollowListResponseCallback jsonResponseCallback = new FollowListResponseCallback(
				this, isLoadMore);
		new UserManager().getMyfollow(id, String.valueOf(page),
				jsonResponseCallback, this, false);
	}

	static void postFollowList(MyFollowActivity activity, Object result) {
		activity.runOnUiThread(new FollowResultRunnable(activity, result));
	}

	/**
	 * If result is null or not a JSONObject, the exception is caught and data stays null. A
	 * missing "doctor" key makes optString return "", which JSONArray cannot parse, so array
	 * becomes null.
	 */
	static void showFollowList(MyFollowActivity activity, Object result) {
		JSONObject data = null;
		JSONArray array;
		try {
			data = (JSONObject) result;
			String doctorJson = data.optString("doctor");
			array = doctorJson != null ? new JSONArray(doctorJson) : null;
		} catch (Exception e) {
			e.printStackTrace();
			array = null;
		}
		// An empty first page empties the list (the last doctor was unfollowed elsewhere); an empty
		// further page leaves the current doctors in place. The footer state is reset.
		if (array != null && array.length() > 0) {
			// With ISMORE false the reply replaces the list: the old rows are cleared before the
			// new ones are added. oldSize is taken before that clear.
			boolean isMore = data.optBoolean("ISMORE", false);
			int oldSize = activity.doctors.size();
			if (!isMore) {
				activity.doctors.clear();
			}
			for (int i = 0; i < array.length(); i++) {
				JSONObject item = array.optJSONObject(i);
				// Null array entries are skipped, so the list can grow by fewer rows than the
				// array holds.
				if (item != null) {
					Doctor doctor = new Doctor(item);
					activity.doctors.add(doctor);
				}
			}
			if (activity.loadMoreView != null) {
				// Passes the old size when the row count did not change, otherwise 10000. Example:
				// 10 rows plus a further page of 10 gives 20, which differs from 10, so 10000 is
				// passed.
				activity.loadMoreView.setMore(
						oldSize == activity.doctors.size() ? oldSize : 10000,
						activity.loadMoreView.getCurPageNo());
			}
		} else {
			if (data != null && !data.optBoolean("ISMORE", false)) {
				activity.doctors.clear();
			}
			activity.loadMoreView.setMore(1, 1);
		}
		if (activity.loadMoreView != null) {
			// More than nine rows means at least one full page of ten, so the footer layout is
			// updated; a shorter list gets loadMoreComplete.
			if (activity.doctors.size() > 9) {
				activity.loadMoreView.updateFootLayout();
			} else {
				activity.loadMoreView.loadMoreComplete();
			}
		}
		activity.adapter.notifyDataSetChanged();
	}

	static void loadMoreDoctors(MyFollowActivity activity) {
		activity.loadDoctors(true);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 10012 has the same value as webViewRequestCode in MyPersionActivity. Only a RESULT_OK
		// return triggers a reload.
		if (requestCode == 10012) {
			CLog.error("", "FROM_WEBVIEW_BACK !!");
			if (resultCode == RESULT_OK) {
				CLog.error("", "RESULT_OK !!");
				loadDoctors(false);
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myfollow);
		app = EHealthApplication.getInstance();
		app.addActivity(this);
		// Field injection must run before titleView, loadMoreView, listView or backView are used
		// below. The page is not loaded here, because onResume does that.
		MethodUtil.autoInjectAllField(this);
		titleView.setText(R.string.set_txt_myfollow);

		loadMoreView.setRefreshListioner(new FollowLoadMoreListener(this,
				(byte) 0));

		// cancelClickListener and itemClickListener are instance fields set at construction, so
		// they are already non-null when the adapter is created.
		adapter = new MyFollowAdapter(this, doctors, cancelClickListener,
				itemClickListener);
		listView.setAdapter(adapter);

		backView.setOnClickListener(new FollowCloseClickListener(this));
	}

	private View.OnClickListener cancelClickListener = new FollowCancelClickListener(
			this);

	private View.OnClickListener itemClickListener = new FollowDoctorDetailClickListener(
			this);

	@Override
	protected void onPause() {
		super.onPause();

		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// footView is removed from the list's parent only when it is non-null, and it is never
		// assigned in this class.
		if (footView != null) {
			((ViewGroup) listView.getParent()).removeView(footView);
		}
		// Every resume, including the first one after onCreate, reloads the list from page 1.
		loadDoctors(false);

		MobclickAgent.onResume(this);
	}
}
