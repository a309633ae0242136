/*
 * On the UI thread, ends the pull-to-refresh animation when the refresh view exists, then toasts
 * the refresh failure text.
 */
package com.cn.galrivio.ehealth.actFragment;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.util.MethodUtil;

final class RefreshFailRunnable implements Runnable {

	final InformationListFragment informationListFragment;

	RefreshFailRunnable(InformationListFragment informationListFragment) {
		this.informationListFragment = informationListFragment;
	}

	@Override
	public final void run() {
		if (informationListFragment.refreshView != null) {
			informationListFragment.refreshView.onRefreshComplete();
		}
		MethodUtil.showToast(informationListFragment.getActivity(), informationListFragment.getResources().getString(R.string.refresh_fail));
	}
}
