/*
 * Process-wide entry point for the chat SDK, reached through getInstance. init keeps the
 * application context, prepares EaseUI, installs the notification text provider and adds a
 * connection listener. notifyForRecevingEvents registers the global event listener once.
 * onCurrentAccountRemoved and onConnectionConflict sign out through logout and then show a toast.
 */
package com.cn.galrivio.ehealth.util.chat;

import android.content.Context;
import android.widget.Toast;

import com.cn.galrivio.ehealth.R;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.util.EMLog;

/**
 * 环信聊天的应用级控制：连接状态、全局消息事件和新消息通知
 */
public class EaseHelper {

    static String TAG = "EaseHelper";

    private static EaseHelper instance = null;

    Context context;

    /** 判断应用是否在前台 */
    EaseUI foregroundTracker;

    /** 全局消息监听是否已注册 */
    private boolean receivingEvents = false;

    private EaseHelper() {
    }

    public synchronized static EaseHelper getInstance() {
        if (instance == null) {
            instance = new EaseHelper();
        }
        return instance;
    }

    /**
     * 在 Application.onCreate 中调用：初始化 EaseUI 和通知内容，监听连接状态
     */
    public void init(Context context) {
        // The application context is kept so that this singleton holds no activity alive.
        this.context = context.getApplicationContext();
        foregroundTracker = EaseUI.getInstance();
        foregroundTracker.init(this.context);
        getNotifier().setNotificationInfoProvider(new NotificationInfoProvider(this));
        EMChatManager.getInstance().addConnectionListener(new ConnectionListener(this));
    }

    public EaseNotifier getNotifier() {
        return EaseUI.getInstance().getNotifier();
    }

    /**
     * 连上聊天服务后开始接收全局消息事件（只注册一次）
     */
    public synchronized void notifyForRecevingEvents() {
        // The flag is read and set under the lock, so two concurrent calls cannot both register a
        // listener.
        if (receivingEvents) {
            return;
        }
        EMChatManager.getInstance().registerEventListener(new NotifierEventListener(this));
        receivingEvents = true;
        EMLog.d(TAG, "app is ready to receive events");
    }

    /**
     * 聊天帐号被移除：退出聊天并提示
     */
    void onCurrentAccountRemoved() {
        // Passing true unbinds the device token when signing out; onConnectionConflict passes
        // false and keeps it.
        logout(true, null);
        Toast.makeText(context, R.string.chat_account_removed, Toast.LENGTH_LONG).show();
    }

    /**
     * 聊天帐号在其他设备登录：退出聊天并提示
     */
    void onConnectionConflict() {
        logout(false, null);
        Toast.makeText(context, R.string.chat_account_conflict, Toast.LENGTH_LONG).show();
    }

    /**
     * 退出聊天帐号，结果转给 callback（可为 null）
     */
    public void logout(boolean unbindDeviceToken, EMCallBack callback) {
        // The callback is wrapped in ForwardingCallBack together with this helper, so a null
        // callback reaches that wrapper rather than the SDK.
        EMChatManager.getInstance().logout(unbindDeviceToken, new ForwardingCallBack(this, callback));
    }
}
