// Stand-in for the Easemob chat SDK: a chat room (none exist in the stand-in).
package com.easemob.chat;

public class EMChatRoom {

    private final String name;

    EMChatRoom(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
