/*
 * Handles the end of a case list refresh in MyCaseActivity: message 100 completes the
 * pull-to-refresh, moves the footer view into the empty-view slot and closes the loading
 * indicator; other codes are ignored.
 */
package com.cn.galrivio.ehealth.activity.caselist;

import android.os.Handler;
import android.os.Message;

import com.yunmall.ymsdk.widget.YmProgressLoading;

/**
 * 刷新handler
 */
final class MyCaseRefreshHandler extends Handler {

    MyCaseRefreshHandler(MyCaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
        case 100:
            activity.caseListView.onRefreshComplete();
            if (activity.footerView != null) {
                // The footer is detached from the list before being set as its empty view;
                // setEmptyView still runs when footerView is null.
                activity.caseListView.removeView(activity.footerView);
            }
            activity.caseListView.setEmptyView(activity.footerView);
            YmProgressLoading.close();
            break;
        }
    }

    private MyCaseActivity activity;
}
