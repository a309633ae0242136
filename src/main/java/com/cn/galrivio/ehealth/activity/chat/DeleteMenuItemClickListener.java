/*
 * Deletes a conversation when the swipe menu's item at index 0 is clicked. It removes the
 * conversation through the chat manager by user name and group flag, removes it from the adapter,
 * then refreshes the list; other indexes do nothing.
 */
package com.cn.galrivio.ehealth.activity.chat;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.yunmall.ymsdk.widget.slidelistview.SwipeMenu;
import com.yunmall.ymsdk.widget.slidelistview.SwipeMenuListView;

final class DeleteMenuItemClickListener implements SwipeMenuListView.OnMenuItemClickListener {

	final ChatHistoryActivity activity;

    DeleteMenuItemClickListener(ChatHistoryActivity chathistoryactivity) {
        super();
        activity = chathistoryactivity;
    }

    @Override
    public final boolean onMenuItemClick(int position, SwipeMenu swipemenu, int index) {
        switch (index) {
            case 0: // delete the conversation
                EMConversation emconversation = activity.adapter.getItem(position);
                EMChatManager.getInstance().deleteConversation(emconversation.getUserName(), emconversation.isGroup(), true);
                // The adapter drops its own entry separately, so the visible list updates without
                // a reload.
                activity.adapter.remove(emconversation);
                activity.adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
        // The same false is returned whether or not anything was deleted.
        return false;
    }
}
