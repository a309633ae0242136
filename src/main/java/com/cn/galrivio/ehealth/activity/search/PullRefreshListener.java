/*
 * Drives paging for SearchActivity's pull-to-refresh list. Pulling down reloads page 1, and
 * pulling up requests the next page. Both use the current hospital, department and category
 * filters.
 */
package com.cn.galrivio.ehealth.activity.search;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    private final SearchActivity activity;

    PullRefreshListener(SearchActivity activity) {
        this.activity = activity;
    }

    /**
     * pageIndex is left unchanged here, and only a pull-up recomputes it.
     */
    public final void onPullDownToRefresh(PullToRefreshBase<ListView> paramPullToRefreshBase) {
        this.activity.requestHistoryData(1, this.activity.hospitalId, this.activity.departmentId, this.activity.categoryId);
    }
    /**
     * 上拉加载时，按已加载条数（每页10条）计算下一页
     */
    public final void onPullUpToRefresh(PullToRefreshBase<ListView> paramPullToRefreshBase) {
        // This is integer division: with 20 doctors loaded, 20/10 is 2 and page 3 is requested,
        // and with 25 loaded it is also page 3.
        this.activity.pageIndex = (1 + this.activity.doctors.size() / 10);
        this.activity.requestHistoryData(this.activity.pageIndex, this.activity.hospitalId, this.activity.departmentId, this.activity.categoryId);
    }
}
