/*
 * Connects the pull-down refresh view to the information list: each pull calls
 * InformationListFragment.loadMore for the fragment given at construction.
 */
package com.cn.galrivio.ehealth.actFragment;

import com.cn.galrivio.ehealth.view.PullDownRefreshView;

final class RefreshListener implements PullDownRefreshView.OnRefreshListioner {

	final InformationListFragment informationListFragment;

	public RefreshListener(InformationListFragment informationListFragment) {
		this.informationListFragment = informationListFragment;
	}

	@Override
	public final void onRefresh() {
		InformationListFragment.loadMore(informationListFragment);
	}

}
