/*
 * Applies one page of the message list response to MessageListActivity. On success with code 1,
 * page 1 replaces the list and later pages are appended. Pull-up stays allowed only after a full
 * page, and the list is re-bound with a new adapter. On failure the list is left unchanged. In
 * both cases the pull-to-refresh spinner and the loading dialog are closed.
 */
package com.cn.galrivio.ehealth.activity.message;

import android.widget.ListView;

import com.cn.galrivio.ehealth.adapter.message.MessageListAdapter;
import com.cn.galrivio.ehealth.bean.message.MessageBean;
import com.cn.galrivio.ehealth.bean.message.MessageListResult;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.yunmall.ymsdk.net.callback.ResponseCallbackImpl;
import com.yunmall.ymsdk.widget.YmProgressLoading;

import java.util.List;

final class MessageListCallback extends ResponseCallbackImpl<MessageListResult> {
    final MessageListActivity activity;
    // 加载页码
    final int position;

    MessageListCallback(MessageListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onFailed(Throwable arg0, int paramInt) {
        // Ends the refresh animation so the user can pull again.
        activity.refreshListView.onRefreshComplete();
        YmProgressLoading.close();
    }

    @Override
    public final void onSuccess(MessageListResult obj) {
        MessageListResult result = obj;
        activity.refreshListView.onRefreshComplete();
        if(result.getCode()==1) {
          List<MessageBean>   newMessages  = result.getList();
            if (position == 1) { //刷新时清空列表
                activity.messages.clear();
            }
            activity.messages.addAll(newMessages);

            // Pull-up stays enabled only when this page was full (10 messages). A shorter page
            // allows pull-down only.
            if (newMessages.size() == 10) { //当本页数量为10时允许上拉加载，否则只允许下拉刷新
                activity.refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
            } else {
                activity.refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }

            // Setting a fresh adapter puts the ListView back at its top, which is why later pages
            // reposition below.
            activity.adapter = new MessageListAdapter(activity, activity.messages, activity.handler);
            activity.refreshListView.setAdapter(activity.adapter);
            activity.adapter.notifyDataSetChanged();
            if (position > 1) {
                ListView actualListView = activity.refreshListView.getRefreshableView(); // 获取刷新后的listView对象
                // Jumps to the first row of the new page: for page 3 the selection is 1 + 10 * 2 =
                // 21.
                actualListView.setSelection(1 + 10 * (position - 1)); // 页码position>1时滑动到新增数据的第一条
            }
        }
        YmProgressLoading.close();
    }
}
