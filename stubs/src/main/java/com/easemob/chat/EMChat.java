// Stand-in for the Easemob chat SDK: the SDK entry point; login state comes from EMChatManager.
package com.easemob.chat;

import android.content.Context;

import com.easemob.util.PathUtil;

public class EMChat {

    private static final EMChat instance = new EMChat();

    public static EMChat getInstance() {
        return instance;
    }

    /** Sets up the chat folders under the app's files folder. */
    public void init(Context context) {
        PathUtil.getInstance().initDirs(context.getApplicationContext());
    }

    public boolean isLoggedIn() {
        return EMChatManager.getInstance().isLoggedIn();
    }
}
