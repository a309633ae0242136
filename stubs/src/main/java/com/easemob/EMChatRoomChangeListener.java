// Stand-in for the Easemob chat SDK: chat room changes. No chat rooms exist in the stand-in, so
// these are never fired.
package com.easemob;

public interface EMChatRoomChangeListener {

    void onChatRoomDestroyed(String roomId, String roomName);

    void onMemberJoined(String roomId, String participant);

    void onMemberExited(String roomId, String roomName, String participant);

    void onMemberKicked(String roomId, String roomName, String participant);
}
