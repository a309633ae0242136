// Stand-in for the Easemob chat SDK: the messages exchanged with one user. All messages are kept
// in the conversation's store (the SDK's database); the loaded ones, always the newest part of
// the store, are its memory list, which screens show and page back through loadMoreMsgFromDB.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EMConversation {

    public enum EMConversationType {
        Chat, GroupChat, ChatRoom
    }

    private final String userName;
    private final EMConversationType type = EMConversationType.Chat;
    private final List<EMMessage> store = new ArrayList<EMMessage>();
    private final List<EMMessage> messages = new ArrayList<EMMessage>();
    private final Set<EMMessage> unread = new HashSet<EMMessage>();

    EMConversation(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isGroup() {
        return type == EMConversationType.GroupChat;
    }

    public EMConversationType getType() {
        return type;
    }

    /** The loaded messages, oldest first. */
    public synchronized List<EMMessage> getAllMessages() {
        return messages;
    }

    /** Number of loaded messages. */
    public synchronized int getMsgCount() {
        return messages.size();
    }

    /** Number of all stored messages, loaded or not. */
    public synchronized int getAllMsgCount() {
        return store.size();
    }

    /** The loaded message at a position; reading it marks it read. */
    public synchronized EMMessage getMessage(int position) {
        EMMessage message = messages.get(position);
        unread.remove(message);
        return message;
    }

    public synchronized EMMessage getLastMessage() {
        if (!messages.isEmpty()) {
            return messages.get(messages.size() - 1);
        }
        return store.isEmpty() ? null : store.get(store.size() - 1);
    }

    /** Appends a message to the store and the loaded list; a message already there is ignored. */
    public synchronized void addMessage(EMMessage message) {
        if (indexOf(message.getMsgId()) >= 0) {
            return;
        }
        store.add(message);
        messages.add(message);
        if (message.direct == EMMessage.Direct.RECEIVE) {
            unread.add(message);
        }
    }

    /**
     * Loads up to pageSize stored messages older than startMsgId (older than the oldest loaded one
     * when null) in front of the loaded list and returns them, oldest first.
     */
    public synchronized List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        int end;
        if (startMsgId != null) {
            end = indexOf(startMsgId);
        } else {
            end = messages.isEmpty() ? store.size() : indexOf(messages.get(0).getMsgId());
        }
        List<EMMessage> loaded = new ArrayList<EMMessage>();
        if (end <= 0) {
            return loaded;
        }
        for (EMMessage message : store.subList(Math.max(0, end - pageSize), end)) {
            if (!messages.contains(message)) {
                loaded.add(message);
            }
        }
        messages.addAll(0, loaded);
        return loaded;
    }

    public synchronized void markAllMessagesAsRead() {
        unread.clear();
    }

    public synchronized int getUnreadMsgCount() {
        return unread.size();
    }

    /** Keeps only the newest stored message loaded, as after a fresh login. */
    synchronized void reload() {
        messages.clear();
        if (!store.isEmpty()) {
            messages.add(store.get(store.size() - 1));
        }
    }

    synchronized EMMessage findMessage(String msgId) {
        int i = indexOf(msgId);
        return i >= 0 ? store.get(i) : null;
    }

    private int indexOf(String msgId) {
        for (int i = 0; i < store.size(); i++) {
            if (store.get(i).getMsgId().equals(msgId)) {
                return i;
            }
        }
        return -1;
    }
}
