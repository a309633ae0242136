/*
 * Loads older messages when the list comes to rest at its top. On idle with the first row visible
 * and loadingHistory set, it shows the progress bar and asks the conversation for up to pagesize
 * messages older than the adapter's first item. It then rebuilds the adapter and selects a row
 * near the old top. noMore and loadingHistory on the activity record whether another page may
 * exist, so loading stops once a short or empty page arrives.
 */
package com.cn.galrivio.ehealth.activity.chat;

import android.view.View;
import android.widget.AbsListView;

import com.cn.galrivio.ehealth.adapter.chat.ChatMessageAdapter;
import com.easemob.chat.EMMessage;

import java.util.List;

//listview滑动和listview更多消息需要滚动到上一页的消息
final class ChatMessageScrollListener implements AbsListView.OnScrollListener {
    /**
     * The chat screen whose conversation, adapter, list view and paging flags are read and
     * replaced here.
     */
    final ChatActivity activity;

    ChatMessageScrollListener(ChatActivity chatactivity) {
        super();
        activity = chatactivity;
    }

    @Override
    public final void onScrollStateChanged(AbsListView abslistview, int scrollState) {
        switch (scrollState) {
            case SCROLL_STATE_IDLE:
                if (abslistview.getFirstVisiblePosition() == 0) {
                    // loadingHistory is cleared once noMore is set below, so later scrolls to the
                    // top return here without loading.
                    if (!activity.loadingHistory)
                        return;
                    activity.loadmorePB.setVisibility(View.VISIBLE);
                    List<EMMessage> messages;
                    try {
                        // The anchor is the message id of adapter item 0, the oldest one loaded.
                        // Any exception from reading it or loading hides the progress bar and
                        // leaves the paging flags unchanged.
                        messages = activity.conversation.loadMoreMsgFromDB(((EMMessage) activity.messageAdapter.getItem(0)).getMsgId(), activity.pagesize);
                    } catch (Exception exception1) {
                        activity.loadmorePB.setVisibility(View.GONE);
                        return;
                    }
                    try {
                        // Sleeps 300 ms on the thread delivering the scroll callback before
                        // touching the list.
                        Thread.sleep(300L);
                    } catch (InterruptedException interruptedexception) {
                    }
                    if (messages.size() != 0) {
                        // A new adapter is built over the whole conversation, with "KEFU" for the
                        // kefutest account and doctorHxId otherwise, and installed on the list.
                        if (activity.oppositeAccount.equals("kefutest"))
                            activity.messageAdapter = new ChatMessageAdapter(activity, activity.conversation, activity.messageHandler, "KEFU");
                        else
                            activity.messageAdapter = new ChatMessageAdapter(activity, activity.conversation, activity.messageHandler, activity.doctorHxId);
                        activity.messagelv.setAdapter(activity.messageAdapter);
                        activity.messageAdapter.notifyDataSetChanged();
                        // Selects row messages.size() - 1, e.g. row 19 for a page of 20, so the
                        // newly loaded rows sit above the selected position.
                        activity.messagelv.setSelection(messages.size() - 1);
                        // A page shorter than pagesize, e.g. 7 of 20, marks the history as
                        // exhausted.
                        if (messages.size() != activity.pagesize)
                            activity.noMore = true;
                    } else {
                        activity.noMore = true;
                    }
                    activity.loadmorePB.setVisibility(View.GONE);
                    // loadingHistory now mirrors noMore, so once noMore is true no further loads
                    // run.
                    activity.loadingHistory = !activity.noMore;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onScroll(AbsListView abslistview, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
