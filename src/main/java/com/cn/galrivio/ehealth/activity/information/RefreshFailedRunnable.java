/*
 * Ends the pull-down refresh indicator, when the view exists, and shows the load-failure toast; it
 * touches views, so it must run on the UI thread.
 */
package com.cn.galrivio.ehealth.activity.information;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.util.MethodUtil;

final class RefreshFailedRunnable implements Runnable {
    final InformationListActivity activity;

    RefreshFailedRunnable(InformationListActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        if (this.activity.pullDownView != null) {
            this.activity.pullDownView.onRefreshComplete();
        }
        MethodUtil.showToast(activity,
                activity.getResources().getString(R.string.message_fail_load));
    }
}
