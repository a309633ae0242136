/*
 * Handles the chat screen's internal messages on the main thread. Code 10 closes the screen and is
 * posted by the back icon, 10000 marks the message at arg1 for resend and scrolls to it, and 20000
 * builds a fresh adapter over the current conversation.
 */
package com.cn.galrivio.ehealth.activity.chat;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.cn.galrivio.ehealth.adapter.chat.ChatMessageAdapter;
import com.easemob.chat.EMMessage;

/**
 * 聊天界面Handler
 */
final class ChatActivityHandler extends Handler {
    final ChatActivity activity;

    ChatActivityHandler(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 10:{
                // Same navigation as ChatActivity.onBackPressed: fromTag 3 reopens the history
                // list first.
                if(activity.fromTag == 3){
                    Intent i = new Intent(activity, ChatHistoryActivity.class);
                    i.putExtra("fromTag", activity.fromTag);
                    activity.startActivity(i);
                }
                activity.finish();
                break;
            }
            case 10000:{
                ChatActivity.resendPos = msg.arg1;
                EMMessage message = activity.conversation.getMessage(ChatActivity.resendPos);
                // Resets the status on the message object itself; refreshSeekTo then redraws the
                // list at that position.
                message.status = EMMessage.Status.CREATE;
                activity.messageAdapter.refreshSeekTo(ChatActivity.resendPos);
                break;
            }
            case 20000:{
                // The "kefutest" account gets the marker "KEFU" in place of doctorHxId. A new
                // adapter is built on every 20000, and the list then jumps to its last row.
                if(activity.oppositeAccount.equals("kefutest"))
                    activity.messageAdapter = new ChatMessageAdapter(activity,activity.conversation,activity.messageHandler,"KEFU");
                else
                    activity.messageAdapter = new ChatMessageAdapter(activity,activity.conversation,activity.messageHandler,activity.doctorHxId);
                activity.messagelv.setAdapter(activity.messageAdapter);
                activity.messageAdapter.notifyDataSetChanged();
                activity.messagelv.setSelection(activity.messagelv.getCount() - 1);
                break;
            }
            default:
                break;
        }
    }
}
