/*
 * Bridges one list-page request to the list handler: an error becomes message 20002, and a
 * successful JSON response is tagged with ISMORE and PAGE so that showResult receives the page
 * number and the more-flag along with the data.
 */
package com.cn.galrivio.ehealth.activity.information;

import com.cn.galrivio.ehealth.net.IJSONResponseCallback;
import com.cn.galrivio.ehealth.util.MethodUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class InfoPageResponseCallback implements IJSONResponseCallback {
    final InformationListActivity activity;
    final boolean isMore;
    final int page;

    InfoPageResponseCallback(InformationListActivity activity, boolean isMore,
            int page) {
        this.activity = activity;
        this.isMore = isMore;
        this.page = page;
    }

    public final void handleError(int paramInt) {
        this.activity.handler.sendEmptyMessage(20002);
    }

    public final void handleResponse(JSONObject respObj) {
        try {
            respObj.put("ISMORE", this.isMore);
            respObj.put("PAGE", this.page);
        } catch (JSONException localJSONException) {
            localJSONException.printStackTrace();
        }
        // Runs even when tagging failed, forwarding the response without ISMORE or PAGE; 10011 is
        // the code the handler passes to showResult.
        MethodUtil.SetMessageToSend(respObj, this.activity.handler, 0, 10011);
    }
}
