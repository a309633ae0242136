// Stand-in for the Easemob chat SDK: a pass-through (command) message body carrying an action.
package com.easemob.chat;

public class CmdMessageBody extends MessageBody {

    public String action;

    public CmdMessageBody(String action) {
        this.action = action;
    }

    @Override
    EMMessage.Type type() {
        return EMMessage.Type.CMD;
    }

    @Override
    MessageBody copy() {
        return new CmdMessageBody(action);
    }

    @Override
    public String toString() {
        return "cmd:\"" + action + "\"";
    }
}
