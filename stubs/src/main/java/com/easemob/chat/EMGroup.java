// Stand-in for the Easemob chat SDK: a chat group (none are ever created in the stand-in).
package com.easemob.chat;

public class EMGroup {

    private final String groupName;

    EMGroup(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupName() {
        return groupName;
    }
}
