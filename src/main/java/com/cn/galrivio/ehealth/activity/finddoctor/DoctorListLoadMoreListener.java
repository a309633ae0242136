/*
 * Connects the load-more view's callback to DoctorListActivity, so each load-more request is
 * passed to the activity's static loadMore with the activity stored here.
 */
package com.cn.galrivio.ehealth.activity.finddoctor;

import com.cn.galrivio.ehealth.view.LoadMoreView;

final class DoctorListLoadMoreListener implements LoadMoreView.OnRefreshListioner {
	final DoctorListActivity activity;

	@Override
	public final void loadMore() {
		DoctorListActivity.loadMore(activity);
	}

	/**
	 * Private, so instances are made only through the package constructor below.
	 */
	private DoctorListLoadMoreListener(DoctorListActivity doctorListActivity) {
		activity = doctorListActivity;
	}

	// 供包内其他类创建实例，byte 参数不使用
	DoctorListLoadMoreListener(DoctorListActivity doctorListActivity, byte ignored) {
		this(doctorListActivity);
	}

}
