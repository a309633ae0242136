/*
 * Pull-to-refresh listener for the current appointments. Pulling down always reloads page 1.
 * Pulling up works out the next page from the rows already held, stores it in currentPage and
 * loads it.
 */
package com.cn.galrivio.ehealth.actFragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class FirstAppointmentRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView>
{
    final MainAppointmentListFragment fragment;

    FirstAppointmentRefreshListener(MainAppointmentListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
    {
        fragment.loadOrderList(1);
    }

    @Override
    public final void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
    {
        // Pages hold five rows. For example, 10 rows give 10/5+1 = 3, and 0 rows give page 1.
        fragment.currentPage = fragment.currentAppointments.size() / 5 + 1;
        fragment.loadOrderList(fragment.currentPage);
    }
}
