package com.cn.galrivio.ehealth.activity.information;

import com.cn.galrivio.ehealth.view.PullDownRefreshView;

/**
 * Forwards the pull-down gesture to loadMore, which loads the next page.
 */
final class RefreshListener implements PullDownRefreshView.OnRefreshListioner {
    final InformationListActivity activity;

    public RefreshListener(InformationListActivity activity) {
        this.activity = activity;
    }

    public final void onRefresh() {
        InformationListActivity.loadMore(activity);
    }
}
