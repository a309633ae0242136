/*
 * Calls refresh on the chat activity's message adapter. The adapter is read when run, not when
 * created, so it reaches whichever adapter the activity holds then, e.g. one replaced by the
 * scroll listener.
 */
package com.cn.galrivio.ehealth.activity.chat;

//刷新表
final class RefreshMessagesTask implements Runnable {
    final ChatActivity activity;

    RefreshMessagesTask(ChatActivity chatactivity) {
        super();
        activity = chatactivity;
    }

    @Override
    public final void run() {
        activity.messageAdapter.refresh();
    }
}
