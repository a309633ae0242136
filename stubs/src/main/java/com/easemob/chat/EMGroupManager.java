// Stand-in for the Easemob chat SDK: group lookup. The app makes no groups, so none is found.
package com.easemob.chat;

public class EMGroupManager {

    private static final EMGroupManager instance = new EMGroupManager();

    public static EMGroupManager getInstance() {
        return instance;
    }

    /** No groups exist in this stand-in. */
    public EMGroup getGroup(String groupId) {
        return null;
    }
}
