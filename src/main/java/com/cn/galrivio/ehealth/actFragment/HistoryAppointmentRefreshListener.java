/*
 * Pull-to-refresh listener for the history list. Pulling down reloads page 1. Pulling up finds the
 * next page from the history rows held, saves it in historyPage and loads it.
 */
package com.cn.galrivio.ehealth.actFragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class HistoryAppointmentRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView>
{
    final MainAppointmentListFragment fragment;

    HistoryAppointmentRefreshListener(MainAppointmentListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
    {
        fragment.loadOrderHistory(1);
    }

    @Override
    public final void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
    {
        // Pages hold ten rows. For example, 20 rows give 20/10+1 = 3, and an empty list gives 1.
        fragment.historyPage = fragment.historyAppointments.size() / 10 + 1;
        fragment.loadOrderHistory(fragment.historyPage);
    }
}
