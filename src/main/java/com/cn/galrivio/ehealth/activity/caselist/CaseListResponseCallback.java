/*
 * Applies the server's case-list reply to MyCaseActivity. A non-empty list replaces cases, gets a
 * new adapter and restores the scroll position. An empty or null list sets moreView as the empty
 * view. Every path, including failure, ends the pull-to-refresh state and closes the overlay.
 */
package com.cn.galrivio.ehealth.activity.caselist;


import com.cn.galrivio.ehealth.adapter.caselist.CaseListAdpter;
import com.cn.galrivio.ehealth.bean.CaseListResult;
import com.yunmall.ymsdk.net.callback.ResponseCallbackImpl;
import com.yunmall.ymsdk.widget.YmProgressLoading;

    ///加载病例集合的服务监听
    class CaseListResponseCallback extends ResponseCallbackImpl<CaseListResult>
    {

        @Override
        public final void onFailed(Throwable throwable, int i)
        {
            activity.caseListView.onRefreshComplete();
            YmProgressLoading.close();
        }

        @Override
        public final void onSuccess(CaseListResult obj)
        {
            CaseListResult caselistresult = obj;
            // Non-1 codes change no data, but the refresh state and the overlay are still ended
            // below.
            if (caselistresult.getCode() == 1)
            {
                if (caselistresult.getList() != null && caselistresult.getList().size() > 0)
                {
                    activity.cases = caselistresult.getList();
                    // A new adapter is built on each load instead of updating the old one.
                    activity.adapter = new CaseListAdpter(activity, activity.cases);
                    activity.caseListView.setAdapter(activity.adapter);
                    activity.adapter.notifyDataSetChanged();
                    // listPosition puts the list back on the row it showed before the reload.
                    activity.caseListView.getRefreshableView().setSelection(activity.listPosition);
                } else
                {
                    // This branch leaves the earlier cases and adapter as they were.
                    activity.caseListView.setEmptyView(activity.moreView);
                }
            }
            activity.caseListView.onRefreshComplete();
            YmProgressLoading.close();
        }

        CaseListResponseCallback(MyCaseActivity mycaseactivity)
        {
            activity = mycaseactivity;
        }

        final MyCaseActivity activity;
    }
