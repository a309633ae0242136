/*
 * Ends a pull-to-refresh on the UI thread and shows the server message as a toast. A message
 * containing the no-more-information text is replaced by a friendlier text and further refresh is
 * turned off. It is dropped instead when the refresh view is missing or lacks exactly two
 * children.
 */
package com.cn.galrivio.ehealth.actFragment;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.util.MethodUtil;

final class InformationRefreshRunnable implements Runnable {

	final InformationListFragment informationListFragment;
	final Object responseData;

	InformationRefreshRunnable(InformationListFragment informationListFragment, Object responseData) {
		this.informationListFragment = informationListFragment;
		this.responseData = responseData;
	}

	@Override
	public final void run() {
		if (informationListFragment.refreshView != null) {
			informationListFragment.refreshView.onRefreshComplete();
		}
		String message = responseData.toString();
		String filter = informationListFragment.getString(R.string.no_more_information);
		// Example: with an empty informations list the toast reads create_information; with items
		// it reads no_more_data.
		if (message != null && message.length() > 0 && message.indexOf(filter) != -1) {
			if (informationListFragment.refreshView != null && informationListFragment.refreshView.getChildCount() == 2) {
				if (informationListFragment.informations.size() == 0) {
					message = informationListFragment.getString(R.string.create_information);
				} else {
					message = informationListFragment.getString(R.string.no_more_data);
				}
				informationListFragment.refreshView.setNoRefresh();
			} else {
				// An empty text skips the toast below.
				message = "";
			}
		}

		if (message.length() > 0) {
			MethodUtil.showToast(informationListFragment.getActivity(), message);
		}
	}
}
