/*
 * Connects pull gestures on the message list to page loads: pulling down reloads page 1, and
 * pulling up loads the page after the messages already held.
 */
package com.cn.galrivio.ehealth.activity.message;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class RefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final MessageListActivity activity;

    RefreshListener(MessageListActivity paramConsultListActivity) {
        this.activity = paramConsultListActivity;
    }

    @Override
    public final void onPullDownToRefresh(PullToRefreshBase<ListView> paramPullToRefreshBase) {
        activity.loadMessages(1);
    }

    @Override
    public final void onPullUpToRefresh(PullToRefreshBase<ListView> paramPullToRefreshBase) {
        // Uses integer division: with 20 messages held, 20 / 10 + 1 gives page 3.
        activity.pageNumber = (1 + activity.messages.size() / 10);
        activity.loadMessages(activity.pageNumber);
    }
}
