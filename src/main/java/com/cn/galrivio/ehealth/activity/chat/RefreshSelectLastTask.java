/*
 * Calls refreshSelectLast on the adapter the chat activity holds at the moment of running, not the
 * one present at construction.
 */
package com.cn.galrivio.ehealth.activity.chat;

final class RefreshSelectLastTask implements Runnable {
    final ChatActivity activity;

    RefreshSelectLastTask(ChatActivity chatactivity) {
        super();
        activity = chatactivity;
    }

    @Override
    public final void run() {
        activity.messageAdapter.refreshSelectLast();
    }
}
