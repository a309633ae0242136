/*
 * Reacts to integer codes in Message.what on the looper this handler was created on: 0 rebuilds
 * the adapter's message array from the conversation and redraws the list, 1 scrolls the chat list
 * to the last message, and 2 scrolls to the row in arg1. Other codes are ignored. It reads and
 * writes adapter fields directly, so it has to stay in ChatMessageAdapter's package.
 */
package com.cn.galrivio.ehealth.adapter.chat;

import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import com.cn.galrivio.ehealth.activity.chat.ChatActivity;
import com.easemob.chat.EMMessage;

class AdapterHandler extends Handler {

    private final ChatMessageAdapter adapter;
    AdapterHandler(ChatMessageAdapter adapter){
        this.adapter=adapter;
    }
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:  // 刷新所有listview
                // Replaces the array with a snapshot of the conversation, so messages added later
                // stay hidden until another code 0 arrives.
                adapter.messages = adapter.conversation.getAllMessages().toArray(new EMMessage[adapter.conversation.getAllMessages().size()]);
                for (int i = 0; i < adapter.messages.length; i++) {
                    adapter.conversation.getMessage(i);
                }
                adapter.notifyDataSetChanged();
                break;

            case 1: // 刷新最后一个
                // Scrolling needs the host to be a ChatActivity, the type that exposes
                // getListView; with any other activity codes 1 and 2 do nothing.
                if (adapter.activity instanceof ChatActivity) {
                    ListView listView = ((ChatActivity) adapter.activity).getListView();
                    // Guards an empty conversation, where length 0 would give selection -1.
                    if (adapter.messages.length > 0) {
                        listView.setSelection(adapter.messages.length - 1);
                    }
                }
                break;

            case 2:// 刷新第几个
                // arg1 is the zero-based row, so arg1 = 5 selects the sixth row.
                int position =msg.arg1;
                if (adapter.activity instanceof ChatActivity) {
                    ListView listView1 = ((ChatActivity) adapter.activity).getListView();
                    listView1.setSelection(position);
                }
                break;

            default:
                break;
        }

    }
}
