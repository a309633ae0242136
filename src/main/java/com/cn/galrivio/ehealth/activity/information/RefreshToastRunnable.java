/*
 * Finishes a pull-down refresh and turns the message in data into a toast, swapping a page-refresh
 * message for an empty-list or no-more-data notice.
 */
package com.cn.galrivio.ehealth.activity.information;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.util.MethodUtil;

final class RefreshToastRunnable implements Runnable {
    final InformationListActivity activity;
    final Object data;

    RefreshToastRunnable(InformationListActivity activity, Object data) {
        this.activity = activity;
        this.data = data;
    }

    public final void run() {
        if (this.activity.pullDownView != null) {
            this.activity.pullDownView.onRefreshComplete();
        }
        String str1 = this.data.toString();
        String str2 = this.activity.getString(R.string.message_fresh_page);
        // For text containing message_fresh_page with two children in pullDownView, an empty pages
        // list gives no_info_here, otherwise loading_no_more, and further pulls are disabled; any
        // other child count suppresses the toast.
        if ((str1 != null) && (str1.length() > 0)
                && (str1.indexOf(str2) != -1)) {
            if (this.activity.pullDownView.getChildCount() == 2) {
                if (this.activity.pages.size() == 0){
                    str1 = this.activity.getString(R.string.no_info_here);
                }else{
                    str1 = this.activity.getString(R.string.loading_no_more);
                }
                this.activity.pullDownView.setNoRefresh();
            } else {
                str1 = "";
            }
        }
        if (str1.length() <= 0)
            return;
        MethodUtil.showToast(this.activity, str1);
    }
}
