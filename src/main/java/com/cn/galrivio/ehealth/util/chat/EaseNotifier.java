/*
 * Raises chat alerts: a status bar notification, a vibration and a short tone. init must run
 * first, because sendNotification and viberateAndPlayTone return early while appContext is null.
 * onNewMsg and onNewMesg feed sendNotification, then call viberateAndPlayTone, which is throttled
 * to once a second. sendNotification keeps running totals of messages and senders until reset and
 * shows them in a single notification slot. An optional EaseNotificationInfoProvider can replace
 * each piece of text, the icon and the launch intent.
 */
package com.cn.galrivio.ehealth.util.chat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Vibrator;

import com.easemob.chat.EMMessage;
import com.easemob.util.EMLog;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 新消息提醒：状态栏通知、振动和提示音
 */
public class EaseNotifier {

    private static final String TAG = "EaseNotifier";
    /**
     * A single fixed id, so each new notification replaces the previous one instead of stacking.
     * The same id serves as the PendingIntent request code.
     */
    private static final int NOTIFY_ID = 341;
    /**
     * Notification.Builder needs a channel id on Android 8.0 and later; the channel is created in
     * init.
     */
    private static final String CHANNEL_ID = "chat_message";
    /** 两次提示音的最小间隔 */
    private static final long TONE_INTERVAL = 1000;

    private Context appContext;
    private NotificationManager notificationManager;
    private EaseNotificationInfoProvider notificationInfoProvider;

    /** 提示音，DelayedStopVoiceThread 3 秒后停止 */
    Ringtone player;
    /**
     * Time of the last call that passed the throttle, including calls then silenced by the ringer
     * mode.
     */
    private long lastNotifyTime;

    /** 上次清零以来通知过的消息数和发送人 */
    private int notificationNum = 0;
    /**
     * A set, so repeated messages from one sender count once. For example, messages from A, A and
     * B give 2 senders and 3 messages.
     */
    private final Set<String> fromUsers = new HashSet<String>();

    void init(Context context) {
        appContext = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android 8.0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "聊天消息",
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    public void setNotificationInfoProvider(EaseNotificationInfoProvider provider) {
        notificationInfoProvider = provider;
    }

    /**
     * 清掉新消息通知和计数（应用回到前台时）
     */
    synchronized void reset() {
        // Synchronized like onNewMsg and onNewMesg, so a reset cannot land between counting a
        // message and posting it.
        notificationNum = 0;
        fromUsers.clear();
        if (notificationManager != null) {
            notificationManager.cancel(NOTIFY_ID);
        }
    }

    /**
     * 一条新消息：发通知，振动并响铃
     */
    public synchronized void onNewMsg(EMMessage message) {
        sendNotification(message, false);
        viberateAndPlayTone(message);
    }

    /**
     * 一批新消息（离线消息）：按最后一条发一个通知，振动并响铃一次
     */
    public synchronized void onNewMesg(List<EMMessage> messages) {
        if (messages == null || messages.isEmpty()) {
            return;
        }
        for (int i = 0; i < messages.size(); i++) {
            // Each message but the last only adds to the counts, so three messages produce one
            // notification that reports 3.
            sendNotification(messages.get(i), i < messages.size() - 1);
        }
        viberateAndPlayTone(messages.get(messages.size() - 1));
    }

    /**
     * 状态栏通知；numOnly 时只计数
     */
    private void sendNotification(EMMessage message, boolean numOnly) {
        // Before init, nothing is posted or counted.
        if (appContext == null) {
            return;
        }
        // Counted before the numOnly return, so batched messages still appear in the totals.
        notificationNum++;
        fromUsers.add(message.getFrom());
        if (numOnly) {
            return;
        }
        String appName = appContext.getPackageManager().getApplicationLabel(appContext.getApplicationInfo()).toString();
        String ticker = message.getFrom() + ": " + CommonUtils.getMessageDigest(message, appContext);
        String title = appName;
        String content = fromUsers.size() + "个联系人发来" + notificationNum + "条消息";
        int smallIcon = 0;
        Intent launchIntent = null;
        // Each provider value replaces the default only when it is non-null, or non-zero for the
        // icon; without a provider the defaults stand.
        if (notificationInfoProvider != null) {
            String displayedText = notificationInfoProvider.getDisplayedText(message);
            if (displayedText != null) {
                ticker = displayedText;
            }
            String latestText = notificationInfoProvider.getLatestText(message, fromUsers.size(), notificationNum);
            if (latestText != null) {
                content = latestText;
            }
            String customTitle = notificationInfoProvider.getTitle(message);
            if (customTitle != null) {
                title = customTitle;
            }
            smallIcon = notificationInfoProvider.getSmallIcon(message);
            launchIntent = notificationInfoProvider.getLaunchIntent(message);
        }
        if (smallIcon == 0) {
            smallIcon = appContext.getApplicationInfo().icon;
        }
        // Falls back to the app's launcher activity.
        if (launchIntent == null) {
            launchIntent = appContext.getPackageManager().getLaunchIntentForPackage(appContext.getPackageName());
        }
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing PendingIntent with the same
        // request code. FLAG_IMMUTABLE states the intent's mutability, which Android 12 requires.
        PendingIntent pendingIntent = PendingIntent.getActivity(appContext, NOTIFY_ID, launchIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(appContext, CHANNEL_ID) : new Notification.Builder(appContext);
        // setAutoCancel removes the notification when it is tapped.
        builder.setSmallIcon(smallIcon)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setTicker(ticker)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingIntent);
        notificationManager.notify(NOTIFY_ID, builder.build());
    }

    /**
     * 振动并播放默认提示音（静音模式下不响），3 秒后停止；一秒内只提示一次
     */
    public void viberateAndPlayTone(EMMessage message) {
        if (appContext == null || System.currentTimeMillis() - lastNotifyTime < TONE_INTERVAL) {
            return;
        }
        // Stamped before the ringer check, so even a silenced call starts a new one-second window.
        // For example, calls at 0 and 500 ms give one alert, and a call at 1000 ms gives another.
        lastNotifyTime = System.currentTimeMillis();
        AudioManager audioManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            EMLog.e(TAG, "in slient mode now");
            return;
        }
        Vibrator vibrator = (Vibrator) appContext.getSystemService(Context.VIBRATOR_SERVICE);
        // Pattern in milliseconds: wait 0, vibrate 180, pause 80, vibrate 120. The -1 plays it
        // once without repeating.
        vibrator.vibrate(new long[] { 0, 180, 80, 120 }, -1);
        // In vibrate mode the tone is skipped; only normal mode plays it.
        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            if (player == null) {
                // Created once and reused. getRingtone can return null, which the next check
                // covers.
                player = RingtoneManager.getRingtone(appContext, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            }
            if (player != null && !player.isPlaying()) {
                // Not restarted while the previous tone is still playing; DelayedStopVoiceThread
                // stops it later.
                player.play();
                new DelayedStopVoiceThread(this).start();
            }
        }
    }

    /**
     * 通知内容的提供者
     */
    public interface EaseNotificationInfoProvider {
        /** 状态栏滚动显示的文字 */
        String getDisplayedText(EMMessage message);

        /** 通知正文，fromUsersNum 个联系人共 messageNum 条消息 */
        String getLatestText(EMMessage message, int fromUsersNum, int messageNum);

        /** 通知标题 */
        String getTitle(EMMessage message);

        /** 小图标，0 时用应用图标 */
        int getSmallIcon(EMMessage message);

        /** 点击通知打开的页面 */
        Intent getLaunchIntent(EMMessage message);
    }
}
