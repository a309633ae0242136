/*
 * Supplies chat user profiles from the local contact table, filling in only the avatar.
 */
package com.cn.galrivio.ehealth.util.chat;

import android.content.Context;

import com.cn.galrivio.ehealth.bean.hanxin.Hxcontactbean;
import com.cn.galrivio.ehealth.dateBase.chat.EaseUser;
import com.cn.galrivio.ehealth.dateBase.chat.HxcontactDao;

/**
 * 从本地联系人表（HxcontactDao）取用户头像
 */
final class ContactProfileProvider implements EaseUI.EaseUserProfileProvider {
    final Context context;

    ContactProfileProvider(Context context) {
        this.context = context;
    }

    @Override
    public EaseUser getUser(String username) {
        // Loads the whole contact map on every lookup. A name that is not in it gives null, so the
        // caller sees no profile.
        Hxcontactbean contact = new HxcontactDao(context).getContactList().get(username);
        if (contact == null) {
            return null;
        }
        EaseUser user = new EaseUser(username);
        user.setAvatar(contact.getAvatar());
        return user;
    }
}
