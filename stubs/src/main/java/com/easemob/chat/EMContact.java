// Stand-in for the Easemob chat SDK: a chat contact (user name and nick).
package com.easemob.chat;

public class EMContact {

    protected String username;
    protected String nick;

    public EMContact() {
    }

    public String getUsername() {
        return username;
    }

    public String getNick() {
        return nick;
    }
}
