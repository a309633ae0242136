/*
 * Lazily created singleton that ties chat notifications to the app's visible state. init runs once
 * per instance: it prepares the notifier, installs a contact-backed profile provider and registers
 * lifecycle callbacks. Those callbacks count resumed activities and reset the notifier on each
 * resume. getUserProfileProvider returns null until init has run.
 */
package com.cn.galrivio.ehealth.util.chat;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.cn.galrivio.ehealth.dateBase.chat.EaseUser;

/**
 * 聊天界面公共部分：新消息通知、用户资料和前台页面的记录
 */
public class EaseUI {

    private static EaseUI instance = null;

    /** 新消息通知 */
    private EaseNotifier notifier = null;

    /** 用户资料 */
    private EaseUserProfileProvider userProvider;

    /** 处于前台（已 onResume、未 onPause）的页面数 */
    private int foregroundActivities;

    private boolean inited = false;

    private EaseUI() {
    }

    public synchronized static EaseUI getInstance() {
        if (instance == null) {
            instance = new EaseUI();
        }
        return instance;
    }

    /**
     * 初始化：建立通知器，用联系人表提供用户资料，并开始记录前台页面
     */
    public synchronized void init(Context context) {
        // Later calls return here, so the callbacks are registered only once and each resume is
        // counted once.
        if (inited) {
            return;
        }
        // The long-lived singleton holds only the application context. The cast below needs this
        // context to be the Application.
        Context appContext = context.getApplicationContext();
        getNotifier().init(appContext);
        userProvider = new ContactProfileProvider(appContext);
        ((Application) appContext).registerActivityLifecycleCallbacks(new ForegroundCallbacks());
        inited = true;
    }

    public synchronized EaseNotifier getNotifier() {
        if (notifier == null) {
            notifier = new EaseNotifier();
        }
        return notifier;
    }

    public EaseUserProfileProvider getUserProfileProvider() {
        // Null until init has run.
        return userProvider;
    }

    /**
     * 应用是否有页面在前台
     */
    public boolean hasForegroundActivies() {
        // The count rises on each resume and falls on each pause, so a positive value means at
        // least one activity is between onResume and onPause.
        return foregroundActivities > 0;
    }

    /**
     * 用户资料提供者
     */
    public interface EaseUserProfileProvider {
        /**
         * 按环信用户名取用户资料，没有时返回 null
         */
        EaseUser getUser(String username);
    }

    /** 记录前台页面；有页面回到前台时，已看到的新消息通知清掉 */
    private final class ForegroundCallbacks implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityResumed(Activity activity) {
            foregroundActivities++;
            // This runs on every resume, including when the app moves from one of its activities
            // to another.
            getNotifier().reset();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            foregroundActivities--;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
