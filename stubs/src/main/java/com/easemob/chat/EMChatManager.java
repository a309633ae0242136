// Stand-in for the Easemob chat SDK: an in-process chat service. Accounts, login and the
// conversations of every user are kept in memory for the life of the process; a message sent to
// a user is stored in that user's conversation with the sender, so a later login as that user
// sees it. Callbacks and events come later (posted) on the main thread. receiveMessage(...) lets
// a test or the server stand-in deliver an incoming message.
package com.easemob.chat;

import android.os.Handler;
import android.os.Looper;

import com.easemob.EMCallBack;
import com.easemob.EMChatRoomChangeListener;
import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {

    static final int ERROR_INVALID_USER = -1002;
    static final int ERROR_NOT_LOGGED_IN = -1003;
    static final int ERROR_USER_EXISTS = -1015;

    private static final EMChatManager instance = new EMChatManager();

    /** Registered accounts: user name to password. */
    private final Map<String, String> accounts = new HashMap<String, String>();
    /** Each user's conversations, keyed by the other user's name. */
    private final Map<String, Hashtable<String, EMConversation>> stores = new HashMap<String, Hashtable<String, EMConversation>>();
    /** Messages that reached a user while that user was not logged in. */
    private final Map<String, List<EMMessage>> offline = new HashMap<String, List<EMMessage>>();
    private final Map<EMEventListener, List<EMNotifierEvent.Event>> eventListeners = new LinkedHashMap<EMEventListener, List<EMNotifierEvent.Event>>();
    private final List<EMConnectionListener> connectionListeners = new ArrayList<EMConnectionListener>();
    private final List<EMChatRoomChangeListener> chatRoomListeners = new ArrayList<EMChatRoomChangeListener>();

    private String currentUser;
    private Hashtable<String, EMConversation> conversations = new Hashtable<String, EMConversation>();

    public static EMChatManager getInstance() {
        return instance;
    }

    // ---- accounts ----

    /** Registers an account; throws when the name is empty or already taken. */
    public synchronized void createAccountOnServer(String username, String password) throws EaseMobException {
        if (username == null || username.length() == 0) {
            throw new EaseMobException(ERROR_INVALID_USER, "用户名不能为空");
        }
        if (accounts.containsKey(username)) {
            throw new EaseMobException(ERROR_USER_EXISTS, "用户已存在：" + username);
        }
        accounts.put(username, password);
    }

    /** Logs in any non-empty user name and makes that user's conversations current. */
    public void login(final String username, String password, final EMCallBack callback) {
        if (username == null || username.length() == 0) {
            post(new Runnable() {
                public void run() {
                    callback.onError(ERROR_INVALID_USER, "用户名不能为空");
                }
            });
            return;
        }
        final List<EMMessage> arrived;
        final List<EMConnectionListener> connected;
        synchronized (this) {
            currentUser = username;
            conversations = storeOf(username);
            arrived = offline.remove(username);
            if (arrived != null) {
                for (EMMessage message : arrived) {
                    markDelivered(message);
                }
            }
            connected = new ArrayList<EMConnectionListener>(connectionListeners);
        }
        post(new Runnable() {
            public void run() {
                for (EMConnectionListener listener : connected) {
                    listener.onConnected();
                }
                callback.onSuccess();
                if (arrived != null) {
                    dispatch(EMNotifierEvent.Event.EventOfflineMessage, arrived);
                }
            }
        });
    }

    public void logout(boolean unbindDeviceToken, final EMCallBack callback) {
        synchronized (this) {
            currentUser = null;
            conversations = new Hashtable<String, EMConversation>();
        }
        post(new Runnable() {
            public void run() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    public synchronized String getCurrentUser() {
        return currentUser;
    }

    synchronized boolean isLoggedIn() {
        return currentUser != null;
    }

    public synchronized void addConnectionListener(EMConnectionListener listener) {
        if (!connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    // ---- conversations ----

    /** Loads the current user's stored conversations, each with its newest message. */
    public synchronized void loadAllConversations() {
        for (EMConversation conversation : conversations.values()) {
            conversation.reload();
        }
    }

    /** The conversation with the given user, created when there is none yet. */
    public synchronized EMConversation getConversation(String username) {
        EMConversation conversation = conversations.get(username);
        if (conversation == null) {
            conversation = new EMConversation(username);
            conversations.put(username, conversation);
        }
        return conversation;
    }

    /** The live map of the current user's conversations. */
    public synchronized Hashtable<String, EMConversation> getAllConversations() {
        return conversations;
    }

    /** Removes the conversation together with its messages, which live only in it. */
    public synchronized boolean deleteConversation(String username, boolean isGroup, boolean deleteMessages) {
        return conversations.remove(username) != null;
    }

    // ---- messages ----

    /**
     * Sends a message from the current user: it goes INPROGRESS at once; then (on the main thread)
     * a file is "uploaded" with progress reports, the message is stored in the receiver's
     * conversation and its status becomes SUCCESS. Without a login it fails.
     */
    public void sendMessage(final EMMessage message, final EMCallBack callback) {
        message.status = EMMessage.Status.INPROGRESS;
        message.progress = 0;
        post(new Runnable() {
            public void run() {
                if (getCurrentUser() == null || message.getFrom() == null) { // no sender: made while logged out
                    message.status = EMMessage.Status.FAIL;
                    callback.onError(ERROR_NOT_LOGGED_IN, "未登录");
                    return;
                }
                if (message.getTo() == null) {
                    message.status = EMMessage.Status.FAIL;
                    callback.onError(ERROR_INVALID_USER, "没有接收人");
                    return;
                }
                if (message.getBody() instanceof FileMessageBody) {
                    ((FileMessageBody) message.getBody()).uploaded();
                    message.progress = 100;
                    callback.onProgress(100, "100%");
                }
                store(message.getTo(), message.receivedCopy());
                message.status = EMMessage.Status.SUCCESS;
                callback.onSuccess();
            }
        });
    }

    /** Marks the sender's copy of a received message as read, firing EventReadAck if the sender is logged in. */
    public void ackMessageRead(String from, String msgId) throws EaseMobException {
        EMMessage sent;
        synchronized (this) {
            if (currentUser == null) {
                throw new EaseMobException(ERROR_NOT_LOGGED_IN, "未登录");
            }
            sent = sentCopy(from, currentUser, msgId);
            if (sent == null) {
                return;
            }
            sent.isAcked = true;
            if (!from.equals(currentUser)) {
                return;
            }
        }
        final EMMessage acked = sent;
        post(new Runnable() {
            public void run() {
                dispatch(EMNotifierEvent.Event.EventReadAck, acked);
            }
        });
    }

    /** "Downloads" a received file: it is already on this machine, so the message is complete at once. */
    public void asyncFetchMessage(EMMessage message) {
        message.status = EMMessage.Status.SUCCESS;
        message.progress = 100;
        if (message.getBody() instanceof FileMessageBody) {
            EMCallBack callback = ((FileMessageBody) message.getBody()).downloadCallback;
            if (callback != null) {
                callback.onProgress(100, "100%");
                callback.onSuccess();
            }
        }
    }

    /** Delivers a message from the given user to the logged-in user. */
    public static EMMessage receiveMessage(String from, MessageBody body) {
        String to = instance.getCurrentUser();
        if (to == null) {
            throw new IllegalStateException("no chat user is logged in");
        }
        return receiveMessage(from, to, body);
    }

    /**
     * Delivers a message from one user to another and returns it. A command message is not
     * stored. When the receiver is logged in, listeners get EventNewMessage or EventNewCMDMessage;
     * otherwise the receiver gets it with EventOfflineMessage at the next login.
     */
    public static EMMessage receiveMessage(String from, String to, MessageBody body) {
        EMMessage message = EMMessage.createReceived(from, to, body);
        instance.store(to, message);
        return message;
    }

    private void store(String to, final EMMessage received) {
        boolean cmd = received.getType() == EMMessage.Type.CMD;
        boolean online;
        synchronized (this) {
            if (!cmd) {
                Hashtable<String, EMConversation> store = storeOf(to);
                EMConversation conversation = store.get(received.getFrom());
                if (conversation == null) {
                    conversation = new EMConversation(received.getFrom());
                    store.put(received.getFrom(), conversation);
                }
                conversation.addMessage(received);
            }
            online = to.equals(currentUser);
            if (online) {
                markDelivered(received);
            } else if (!cmd) {
                List<EMMessage> pending = offline.get(to);
                if (pending == null) {
                    pending = new ArrayList<EMMessage>();
                    offline.put(to, pending);
                }
                pending.add(received);
            }
        }
        if (online) {
            final EMNotifierEvent.Event event = cmd ? EMNotifierEvent.Event.EventNewCMDMessage
                    : EMNotifierEvent.Event.EventNewMessage;
            post(new Runnable() {
                public void run() {
                    dispatch(event, received);
                }
            });
        }
    }

    /** The sender's own copy of a message it sent to the receiver, if it is stored. */
    private EMMessage sentCopy(String sender, String receiver, String msgId) {
        EMConversation conversation = storeOf(sender).get(receiver);
        EMMessage sent = conversation != null ? conversation.findMessage(msgId) : null;
        return sent != null && sent.direct == EMMessage.Direct.SEND ? sent : null;
    }

    /** A message has reached its receiver: the sender's copy is marked delivered. */
    private void markDelivered(EMMessage received) {
        EMMessage sent = sentCopy(received.getFrom(), received.getTo(), received.getMsgId());
        if (sent != null) {
            sent.isDelivered = true;
        }
    }

    private Hashtable<String, EMConversation> storeOf(String user) {
        Hashtable<String, EMConversation> store = stores.get(user);
        if (store == null) {
            store = new Hashtable<String, EMConversation>();
            stores.put(user, store);
        }
        return store;
    }

    // ---- events ----

    /** Registers a listener for the given events only. */
    public synchronized void registerEventListener(EMEventListener listener, EMNotifierEvent.Event[] events) {
        eventListeners.put(listener, Arrays.asList(events));
    }

    /** Registers a listener for all events. */
    public synchronized void registerEventListener(EMEventListener listener) {
        eventListeners.put(listener, null);
    }

    public synchronized void unregisterEventListener(EMEventListener listener) {
        eventListeners.remove(listener);
    }

    private void dispatch(EMNotifierEvent.Event event, Object data) {
        List<EMEventListener> targets = new ArrayList<EMEventListener>();
        synchronized (this) {
            for (Map.Entry<EMEventListener, List<EMNotifierEvent.Event>> entry : eventListeners.entrySet()) {
                if (entry.getValue() == null || entry.getValue().contains(event)) {
                    targets.add(entry.getKey());
                }
            }
        }
        for (EMEventListener listener : targets) {
            listener.onEvent(new EMNotifierEvent(event, data));
        }
    }

    /** Callbacks and events come later, on the main thread. */
    private void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    // ---- chat rooms (none exist here) ----

    public synchronized void addChatRoomChangeListener(EMChatRoomChangeListener listener) {
        chatRoomListeners.add(listener);
    }

    public synchronized void removeChatRoomChangeListener(EMChatRoomChangeListener listener) {
        chatRoomListeners.remove(listener);
    }

    /** Nothing to leave: no chat rooms exist in this stand-in. */
    public void leaveChatRoom(String roomId) {
    }

    /** No chat rooms exist in this stand-in. */
    public EMChatRoom getChatRoom(String roomId) {
        return null;
    }
}
