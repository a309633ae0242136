/*
 * Dispatches a list response by its resType, and only type 0 refreshes the list; data must be a
 * JSONObject, and optInt reads a missing resType as 0.
 */
package com.cn.galrivio.ehealth.activity.information;

import org.json.JSONObject;

final class ResTypeRunnable implements Runnable {
    final InformationListActivity activity;
    final Object data;

    ResTypeRunnable(InformationListActivity activity, Object data) {
        this.activity = activity;
        this.data = data;
    }

    public final void run() {
        switch (((JSONObject) this.data).optInt("resType")) {
        case 0:
            InformationListActivity.refreshInformationList(this.activity, this.data);
            break;
        }

    }
}
