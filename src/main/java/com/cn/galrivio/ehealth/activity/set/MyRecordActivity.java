/*
 * Shows the member's consumption records (Order objects) as a paged list. It follows the same
 * paging scheme as MyFollowActivity, but it loads only once, in onCreate, and not on each resume.
 * loadRecords asks SetManager.getPatientConsumption for one page. showRecordList parses the
 * reply's "expense" array into records, the list the adapter displays, and updates the
 * LoadMoreView footer. The adapter receives four click listeners for the actions on each record.
 */
package com.cn.galrivio.ehealth.activity.set;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.BaseActivity;
import com.cn.galrivio.ehealth.adapter.MyRecordAdapter;
import com.cn.galrivio.ehealth.bean.Member;
import com.cn.galrivio.ehealth.bean.Order;
import com.cn.galrivio.ehealth.service.SetManager;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.InjectViewFunction;
import com.cn.galrivio.ehealth.util.MethodUtil;
import com.cn.galrivio.ehealth.view.LoadMoreView;
import com.cn.galrivio.ehealth.view.dialog.ProgressDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("HandlerLeak")
public class MyRecordActivity extends BaseActivity {

	private EHealthApplication app;
	@InjectViewFunction(idValue = R.id.back)
	private ImageView backView;
	@InjectViewFunction(idValue = R.id.title_txt)
	private TextView titleView;
	@InjectViewFunction(idValue = R.id.lv_record)
	private ListView listView;
	@InjectViewFunction(idValue = R.id.loadMore)
	LoadMoreView loadMoreView;
	List<Order> records = new ArrayList<Order>();
	MyRecordAdapter adapter;
	final Handler handler = new RecordHandler(this);

	static void postRequestFailed(MyRecordActivity activity) {
		activity.runOnUiThread(new RecordNetErrorRunnable(activity));
	}

	static void postResponse(MyRecordActivity activity, Object result) {
		activity.runOnUiThread(new RecordErrorRunnable(activity, result));
	}

	final void loadRecords(boolean isLoadMore) {
		int page = 1;
		// Assumes the application holds a member; its member_id is read without a null check.
		Member member = ((EHealthApplication) getApplication()).getMember();
		if (isLoadMore) {
			// ten records per page, as in MyFollowActivity; a partly filled page is skipped
			page = records.size() / 10 + (records.size() % 10 > 0 ? 2 : 1);
		} else {
			// A fresh load shows the progress dialog, resets the footer and asks for page 1.
			ProgressDialog.show(MyRecordActivity.this, false, true);
			loadMoreView.setMore(1, 1);
		}
		RecordListResponseCallback jsonResponseCallback = new RecordListResponseCallback(
				this, isLoadMore);
		new SetManager().getPatientConsumption(member.member_id,
				String.valueOf(page), jsonResponseCallback, this, false);
	}

	static void postRecordList(MyRecordActivity activity, Object result) {
		activity.runOnUiThread(new RecordResultRunnable(activity, result));
	}

	/**
	 * Unlike showFollowList, the clear happens before the empty check. So an empty or unparsable
	 * reply without ISMORE true empties the list, whether it answers a fresh load or a load-more.
	 */
	static void showRecordList(MyRecordActivity activity, Object result) {
		JSONObject data = null;
		JSONArray array;
		try {
			data = (JSONObject) result;
			String expenseJson = data.optString("expense");
			array = expenseJson != null ? new JSONArray(expenseJson) : null;
		} catch (Exception e) {
			e.printStackTrace();
			array = null;
		}
		// If result was null or not a JSONObject, data stays null and isMore falls back to false.
		boolean isMore = data != null ? data.optBoolean("ISMORE", false)
				: false;
		int oldSize = activity.records.size();
		if (!isMore) {
			activity.records.clear();
		}
		if (array != null && array.length() > 0) {
			for (int i = 0; i < array.length(); i++) {
				JSONObject item = array.optJSONObject(i);
				if (item != null) {
					Order order = new Order(item);
					activity.records.add(order);
				}
			}
			if (activity.loadMoreView != null) {
				// Passes the old size when the row count did not change, otherwise 10000. Example:
				// 10 rows plus a further page of 10 gives 20, so 10000 is passed.
				activity.loadMoreView.setMore(
						oldSize == activity.records.size() ? oldSize : 10000,
						activity.loadMoreView.getCurPageNo());
			}
		} else {
			activity.loadMoreView.setMore(1, 1);
		}
		if (activity.loadMoreView != null) {
			// Unlike MyFollowActivity, the footer layout is updated whatever the list size.
			activity.loadMoreView.updateFootLayout();
		}
		activity.adapter.notifyDataSetChanged();
	}

	static void loadMoreRecords(MyRecordActivity activity) {
		activity.loadRecords(true);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myrecord);
		app = EHealthApplication.getInstance();
		app.addActivity(this);
		MethodUtil.autoInjectAllField(this);
		titleView.setText(R.string.set_txt_myrecord);
		loadMoreView.setRefreshListioner(new RecordLoadMoreListener(this,
				(byte) 0));

		// The four listener fields are set at construction, so they are non-null by the time the
		// adapter is created.
		adapter = new MyRecordAdapter(this, records, firstClickListener,
				secondClickListener, thirdClickListener, fourthClickListener);
		listView.setAdapter(adapter);

		backView.setOnClickListener(new RecordCloseClickListener(this));

		// The records load only here, so returning to this screen does not refresh them.
		loadRecords(false);
	}

	private View.OnClickListener firstClickListener = new RecordItemClickListener(
			this);

	private View.OnClickListener secondClickListener = new RecordItemSecondClickListener(
			this);

	private View.OnClickListener thirdClickListener = new RecordItemThirdClickListener(
			this);

	private View.OnClickListener fourthClickListener = new RecordItemFourthClickListener(
			this);

	@Override
	protected void onPause() {
		super.onPause();

		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();

		MobclickAgent.onResume(this);
	}
}
