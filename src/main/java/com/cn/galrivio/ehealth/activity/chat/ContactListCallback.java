/*
 * Handles the contact-list response for the conversation history screen. On code 1 it stores the
 * returned contacts on the activity, replaces the stored contact list with them and appends the
 * sorted conversations. It then either installs a ChatAllHistoryAdapter or shows the empty view.
 * The loading indicator is closed on failure and after every success, whatever the code.
 */
package com.cn.galrivio.ehealth.activity.chat;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cn.galrivio.ehealth.adapter.chat.ChatAllHistoryAdapter;
import com.cn.galrivio.ehealth.bean.hanxin.HxcontactlistResult;
import com.cn.galrivio.ehealth.dateBase.chat.HxcontactDao;
import com.yunmall.ymsdk.net.callback.ResponseCallbackImpl;
import com.yunmall.ymsdk.widget.YmProgressLoading;

final class ContactListCallback extends ResponseCallbackImpl<HxcontactlistResult> {
/**
 * History screen whose contacts, conversations, adapter and list view are filled in here.
 */
final ChatHistoryActivity activity;
    ContactListCallback(ChatHistoryActivity chathistoryactivity) {
        super();
        activity = chathistoryactivity;
    }

    @Override
    public final void onFailed(Throwable throwable, int j) {
        YmProgressLoading.close();
    }

    @Override
    public final void onSuccess(HxcontactlistResult obj) {
        HxcontactlistResult result = obj;
        // Any code other than 1 skips all updates and only closes the loader.
        if (result.getCode() == 1) {
            activity.contacts = result.getData();
            HxcontactDao dao = new HxcontactDao(activity);
            // Stored contacts are deleted before saving the response's list; a null or empty
            // stored list skips the delete.
            if (dao.getContactList() != null && dao.getContactList().size() > 0)
                dao.deleteContacts();
            dao.saveContactList(activity.contacts);
            // Conversations are appended to whatever the list already holds.
            activity.conversations.addAll(activity.getSortedConversations());
            (new StringBuilder("conversationList:")).append(activity.conversations.size());
            if (activity.conversations.size() > 0) {
                activity.adapter = new ChatAllHistoryAdapter(activity, 1, activity.conversations, activity.contacts);
                activity.swipeMenuListView.setAdapter(activity.adapter);
                // initListView is static and takes the activity; it runs after the adapter is set.
                ChatHistoryActivity.initListView(activity);
            } else {
                ((ViewGroup) activity.swipeMenuListView.getParent()).addView(activity.emptyView);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                activity.swipeMenuListView.setLayoutParams(params);
            }
        }
        YmProgressLoading.close();
    }
}
