/*
 * Paged information list with pull-to-refresh. onCreate wires the views and loads page 1; loadPage
 * requests a page and hands the reply to InfoPageResponseCallback. The static helpers post
 * results, failures and toasts to the UI thread. refreshInformationList merges a reply into pages
 * and scrolls the list: a load-more reply is inserted in front of the existing pages, and a
 * first-page reply replaces them.
 */
package com.cn.galrivio.ehealth.activity.information;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.BaseActivity;
import com.cn.galrivio.ehealth.adapter.InformationAdapter;
import com.cn.galrivio.ehealth.bean.PageOfInformation;
import com.cn.galrivio.ehealth.service.InformationManager;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.InjectViewFunction;
import com.cn.galrivio.ehealth.util.MethodUtil;
import com.cn.galrivio.ehealth.view.PullDownRefreshView;
import com.cn.galrivio.ehealth.view.dialog.ProgressDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@SuppressLint("HandlerLeak") public class InformationListActivity extends BaseActivity {

	@InjectViewFunction(idValue = R.id.listview_information) ListView listView;
	@InjectViewFunction(idValue = R.id.xlistview) PullDownRefreshView pullDownView;
	InformationAdapter adapter;
	/**
	 * The adapter is built over this same list, so changing it and calling notifyDataSetChanged
	 * updates the view.
	 */
	List<PageOfInformation> pages = new ArrayList<PageOfInformation>();
	/**
	 * Updated only from the PAGE value of a reply, not when a request is sent.
	 */
	int pageNo = 1;
	private EHealthApplication app;

	@InjectViewFunction(idValue = R.id.back_txt) private ImageView backView;
	@InjectViewFunction(idValue = R.id.ll_title) private TextView titleView;

	final Handler handler = new InfoListHandler(this);

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_information_list);
		app = EHealthApplication.getInstance();
		app.addActivity(this);
		MethodUtil.autoInjectAllField(this);
		backView.setImageResource(R.drawable.btn_back);
		titleView.setText(R.string.information_list);
		pullDownView.setRefreshTextForDown();
		pullDownView.setRefreshListioner(new RefreshListener(this));
		adapter = new InformationAdapter(this, pages);
		listView.setAdapter(adapter);
		backView.setOnClickListener(new ListBackListener(this));
		// The first load starts at page 1 and shows a progress dialog.
		loadPage(false);
	}

	final void loadPage(boolean isMore) {
		// For example, with pageNo 2 a load-more asks for "3", and a refresh always asks for "1".
		int requestedPage = isMore ? pageNo + 1 : 1;
		// Only full refreshes block with a progress dialog; load-more keeps the list usable.
		if (!isMore) {
			ProgressDialog.show(this, false, true);
		}
		new InformationManager().getInformationList("" + requestedPage, new InfoPageResponseCallback(this, isMore, requestedPage), this, false);
	}

	static void refreshOnUiThread(InformationListActivity activity) {
		activity.runOnUiThread(new RefreshFailedRunnable(activity));
	}

	static void showResult(InformationListActivity activity, Object o) {
		activity.runOnUiThread(new ResTypeRunnable(activity, o));
	}

	static void loadMore(InformationListActivity activity) {
		activity.loadPage(true);
	}

	static void showMessage(InformationListActivity activity, Object o) {
		activity.runOnUiThread(new RefreshToastRunnable(activity, o));
	}

	static void refreshInformationList(InformationListActivity activity, Object o) {
		if (activity.pullDownView != null) {
			// The pull view is told the refresh has ended before the data is merged.
			activity.pullDownView.onRefreshComplete();
		}
		if (activity.pullDownView.getChildCount() > 1) {
			int oldSize = activity.pages.size();
			JSONObject jsonObject = null;
			try {
				jsonObject = (JSONObject) o;
				// optInt returns 0 when PAGE is missing, so the next load-more would then ask for
				// page 1.
				activity.pageNo = jsonObject.optInt("PAGE");
			} catch (Exception e) {
				e.printStackTrace();
			}
			boolean isMore;
			if (jsonObject != null) {
				// A missing ISMORE counts as a refresh, which clears the existing pages.
				isMore = jsonObject.optBoolean("ISMORE", false);
			} else {
				isMore = false;
			}
			if (!isMore) {
				activity.pages.clear();
			}
			if (jsonObject != null) {
				PageOfInformation page = new PageOfInformation(jsonObject);
				// Each new page goes in at index 0, in front of earlier ones.
				activity.pages.add(0, page);
			}
			activity.adapter.notifyDataSetChanged();
			// 加载更多时定位到新增内容之后，否则滚动到列表末尾
			if (isMore) {
				if (activity.pages.size() > oldSize) {
					int added = activity.pages.size() - oldSize;
					activity.listView.setSelectionFromTop(added, 100);
				}
			} else {
				// After a refresh that leaves one page, this selects position 1.
				activity.listView.setSelection(activity.pages.size());
			}
		} else {
			// With one child or fewer in the pull view, pages is left as it is and the adapter is
			// only told to redraw.
			activity.adapter.notifyDataSetChanged();
		}
	}

	/**
	 * 友盟统计-1
	 */
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/**
	 * 友盟统计-2
	 */
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
