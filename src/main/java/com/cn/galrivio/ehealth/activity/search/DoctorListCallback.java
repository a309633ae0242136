/*
 * Receives one page of doctors from SearchListManager.getDoctorList, which
 * SearchActivity.requestHistoryData starts. Page 1 replaces SearchActivity.doctors and later pages
 * append to it, and then a fresh DoctorsAdapter is set on the pull-to-refresh list. Success and
 * failure both end the refresh animation and close the loading dialog.
 */
package com.cn.galrivio.ehealth.activity.search;

import android.widget.Toast;

import com.cn.galrivio.ehealth.adapter.search.DoctorsAdapter;
import com.cn.galrivio.ehealth.bean.searchbean.DoctorsList;
import com.cn.galrivio.ehealth.bean.searchbean.DoctorsListDetail;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.yunmall.ymsdk.net.callback.ResponseCallbackImpl;
import com.yunmall.ymsdk.widget.YmProgressLoading;

import java.util.List;

/**
 * 医生列表回调
 */
final class DoctorListCallback extends ResponseCallbackImpl<DoctorsList> {
    final SearchActivity activity;
    final int page;

    DoctorListCallback(SearchActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public final void onFailed(Throwable error, int errno) {
        activity.refreshList.onRefreshComplete();
        YmProgressLoading.close();
    }

    @Override
    public final void onSuccess(DoctorsList object) {
        DoctorsList docList = object;
        activity.refreshList.onRefreshComplete();
        if (docList.getCode() == 1) {
            List<DoctorsListDetail> doctorLst = docList.getDate();
            if (page == 1) {
                activity.doctors.clear();
            }
            activity.doctors.addAll(doctorLst);
            // A full batch of 10 means more may remain, so pull-up loading is enabled; a shorter
            // batch leaves only pull-down refresh.
            if (doctorLst.size() == 10) {
                activity.refreshList.setMode(Mode.BOTH);
            } else {
                activity.refreshList.setMode(Mode.PULL_FROM_START);
            }
            activity.doctorsAdapter = new DoctorsAdapter(activity,
                    activity.doctors);
            activity.refreshList.setAdapter(activity.doctorsAdapter);
            activity.doctorsAdapter.notifyDataSetChanged();
            if (page > 1) {
                // Setting a new adapter returns the list to the top, so this scrolls back to where
                // the new page begins; for page 3 that is (3 - 1) * 10 + 1 = 21.
                activity.refreshList.getRefreshableView().setSelection(
                        (page - 1) * 10 + 1);
            }
        } else {
            Toast.makeText(activity, docList.getMsg(),
                    Toast.LENGTH_SHORT).show();
        }
        YmProgressLoading.close();
        activity.refreshList.setEmptyView(activity.emptyView);
    }
}
