/*
 * Runs on the UI thread with a page result and shows it through showInformationPage when resType
 * is 0.
 */
package com.cn.galrivio.ehealth.actFragment;

import org.json.JSONObject;

final class InformationResultRunnable implements Runnable {
	final InformationListFragment informationListFragment;
	final Object responseData;

	InformationResultRunnable(InformationListFragment informationListFragment, Object responseData) {
		this.informationListFragment = informationListFragment;
		this.responseData = responseData;
	}

	@Override
	public final void run() {
		// responseData must be a JSONObject; any other type throws ClassCastException here.
		JSONObject jsonObject = (JSONObject) responseData;
		// A missing "resType" reads as 0 and shows the page. Any other value does
		// nothing.
		int resType = jsonObject.optInt("resType");
		switch (resType) {
			case 0:
				InformationListFragment.showInformationPage(informationListFragment, responseData);
				break;
		}
	}
}
