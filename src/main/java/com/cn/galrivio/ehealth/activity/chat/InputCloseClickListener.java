/*
 * Handles the chat screen's back icon: it hides the keyboard, leaves the chat room named by
 * chatTarget, and posts handler message 10, which finishes the screen after 300 ms.
 */
package com.cn.galrivio.ehealth.activity.chat;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.easemob.chat.EMChatManager;

final class InputCloseClickListener implements View.OnClickListener {
    final ChatActivity activity;

    InputCloseClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        EMChatManager.getInstance().leaveChatRoom(activity.chatTarget);
        activity.messageHandler.sendEmptyMessageDelayed(10,300);
    }
}
