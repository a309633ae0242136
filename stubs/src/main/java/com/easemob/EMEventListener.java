// Stand-in for the Easemob chat SDK: receives the events EMChatManager dispatches.
package com.easemob;

public interface EMEventListener {

    void onEvent(EMNotifierEvent event);
}
