package com.cn.galrivio.ehealth.activity.information;

import com.cn.galrivio.ehealth.view.PullDownRefreshView;

/**
 * Forwards the pull-down gesture to refreshList.
 */
final class RefreshListener implements PullDownRefreshView.OnRefreshListioner {
    final InformationListActivity activity;

    public RefreshListener(InformationListActivity activity) {
        this.activity = activity;
    }

    public final void onRefresh() {
        activity.refreshList();
    }
}
