/*
 * Both pull directions call the same MyCaseActivity.loadCases, so pulling up reloads the list the
 * same way as pulling down.
 */
package com.cn.galrivio.ehealth.activity.caselist;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

    //初始化刷新的监听
    class CaseListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView>
    {

        @Override
        public final void onPullDownToRefresh(PullToRefreshBase<ListView> pulltorefreshbase)
        {
            activity.loadCases();
        }

        @Override
        public final void onPullUpToRefresh(PullToRefreshBase<ListView> pulltorefreshbase)
        {
            activity.loadCases();
        }

        CaseListRefreshListener(MyCaseActivity mycaseactivity)
        {
            activity = mycaseactivity;
        }

        final MyCaseActivity activity;
    }
