/*
 * Chat contact that adds a sort key and an avatar to EMContact. Identity is the username alone, so
 * two instances with equal usernames are equal and can stand in for each other as map or set keys.
 */
package com.cn.galrivio.ehealth.dateBase.chat;

import com.easemob.chat.EMContact;

public class EaseUser extends EMContact {

    protected String initialLetter;  //sortKey
    protected String avatar;

    public EaseUser(String username) {
        this.username = username;
    }

    @Override
    public boolean equals(Object o) {
        return o != null && (o instanceof EaseUser) && getUsername().equals(((EaseUser) o).getUsername());
    }


    public String getAvatar() {
        return avatar;
    }

    /**
     * 获得sort key
     */
    public String getInitialLetter() {
        return initialLetter;
    }

    @Override
    public int hashCode() {
        // Equal usernames give equal hashes, which keeps this consistent with equals; both methods
        // need a non-null username.
        return getUsername().hashCode() * 17;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setInitialLetter(String initialLetter) {
        this.initialLetter = initialLetter;
    }

    @Override
    public String toString() {
        // Shows the nickname, or the username when no nickname is set.
        return nick == null ? username : nick;
    }

}
