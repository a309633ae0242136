// Stand-in for the Easemob chat SDK: one chat message (type, direction, status, sender,
// receiver, time, body and string/JSON attributes), kept in memory by EMChatManager.
package com.easemob.chat;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class EMMessage {

    public enum Type {
        TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD
    }

    public enum Direct {
        SEND, RECEIVE
    }

    public enum Status {
        SUCCESS, FAIL, INPROGRESS, CREATE
    }

    public enum ChatType {
        Chat, GroupChat, ChatRoom
    }

    public Direct direct;
    public Status status = Status.CREATE;
    public boolean isAcked;
    public boolean isDelivered;
    /** Upload or download progress, 0 to 100. */
    public int progress;

    private final Type type;
    private String msgId;
    private String from;
    private String to;
    private long msgTime;
    private ChatType chatType = ChatType.Chat;
    private MessageBody body;
    private boolean listened;
    private final Map<String, Object> attributes = new HashMap<String, Object>();

    EMMessage(Type type, Direct direct) {
        this.type = type;
        this.direct = direct;
        this.msgId = UUID.randomUUID().toString();
        this.msgTime = System.currentTimeMillis();
    }

    /** A new outgoing message from the logged-in user, status CREATE. */
    public static EMMessage createSendMessage(Type type) {
        EMMessage message = new EMMessage(type, Direct.SEND);
        message.from = EMChatManager.getInstance().getCurrentUser();
        return message;
    }

    /** An incoming message from the given user to the given user, already received. */
    static EMMessage createReceived(String from, String to, MessageBody body) {
        EMMessage message = new EMMessage(body.type(), Direct.RECEIVE);
        message.from = from;
        message.to = to;
        message.body = body;
        message.status = Status.SUCCESS;
        return message;
    }

    /** The copy that lands in the receiver's conversation: same id, time and attributes. */
    EMMessage receivedCopy() {
        EMMessage copy = createReceived(from, to, body.copy());
        copy.msgId = msgId;
        copy.msgTime = msgTime;
        copy.chatType = chatType;
        copy.attributes.putAll(attributes);
        return copy;
    }

    public void setReceipt(String to) {
        this.to = to;
    }

    public void addBody(MessageBody body) {
        this.body = body;
    }

    public MessageBody getBody() {
        return body;
    }

    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, JSONObject value) {
        attributes.put(key, value);
    }

    public String getStringAttribute(String key, String defaultValue) {
        Object value = attributes.get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    /**
     * No setter here stores a Boolean, so this always returns defaultValue. The SDK's
     * setAttribute(String, boolean) does not exist in this stub.
     */
    public boolean getBooleanAttribute(String key, boolean defaultValue) {
        Object value = attributes.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public Type getType() {
        return type;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public boolean isListened() {
        return listened;
    }

    public void setListened(boolean listened) {
        this.listened = listened;
    }

    public void setDelivered(boolean delivered) {
        this.isDelivered = delivered;
    }

    public void setAcked(boolean acked) {
        this.isAcked = acked;
    }

    @Override
    public String toString() {
        return "msg{from:" + from + ", to:" + to + ", id:" + msgId + ", type:" + type
                + ", direct:" + direct + ", status:" + status + ", body:" + body + "}";
    }
}
