/*
 * Closes the chat screen when its room ends for the current user. That happens when the room is
 * destroyed, or when the current user is kicked, in which case the user leaves the room first.
 * Events for other rooms or other members are ignored, and joins and exits do nothing.
 */
package com.cn.galrivio.ehealth.activity.chat;

import com.easemob.EMChatRoomChangeListener;
import com.easemob.chat.EMChatManager;

//chatRoomChangeListener
final class ChatRoomEventListener implements EMChatRoomChangeListener {
    /**
     * Screen whose chatTarget names the watched room and which is finished when the room ends.
     */
    final ChatActivity activity;

    ChatRoomEventListener(ChatActivity chatactivity) {
        super();
        activity = chatactivity;
    }

    @Override
    public final void onChatRoomDestroyed(String roomId, String roomName) {
        if (roomId.equals(activity.chatTarget))
            activity.finish();
    }

    @Override
    public final void onMemberJoined(String roomId, String participant) {
    }

    @Override
    public final void onMemberExited(String roomId, String roomName, String participant) {
    }

    @Override
    public final void onMemberKicked(String roomId, String roomName, String participant) {
        if (roomId.equals(activity.chatTarget))
            if (EMChatManager.getInstance().getCurrentUser().equals(
                    participant
            )) {
                // Leaves the room through the chat manager before finishing the activity.
                EMChatManager.getInstance().leaveChatRoom(activity.chatTarget);
                activity.finish();
            } else {
                return;
            }
    }
}
