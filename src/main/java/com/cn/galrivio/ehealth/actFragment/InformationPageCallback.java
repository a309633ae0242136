/*
 * Receives a page of information JSON from the network layer and forwards it to the fragment's
 * handler as message 10011. Before forwarding, it tags the page with whether it was a load-more
 * request and which page number it is.
 */
package com.cn.galrivio.ehealth.actFragment;

import com.cn.galrivio.ehealth.net.IJSONResponseCallback;
import com.cn.galrivio.ehealth.util.MethodUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class InformationPageCallback implements IJSONResponseCallback { // 具体的加载页面JSON数据
	final InformationListFragment informationListFragment;
	final boolean isMore;
	final int page;

	InformationPageCallback(InformationListFragment informationListFragment, boolean isMore, int page) {
		this.informationListFragment = informationListFragment;
		this.isMore = isMore;
		this.page = page;
	}

	@Override
	public final void handleError(int errorCode) {
		// A failed request becomes an empty 20002, which InformationHandler routes to
		// runRefreshOnUi.
		informationListFragment.handler.sendEmptyMessage(20002);
	}

	@Override
	public final void handleResponse(JSONObject response) {
		try {
			// If adding the tags fails, the response is still sent, just without them.
			response.put("ISMORE", isMore);
			response.put("PAGE", page);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		MethodUtil.SetMessageToSend(response, informationListFragment.handler, 0, 10011);
	}
}
