/*
 * Handles chat SDK events. New and offline messages are sent to the notifier only while no
 * activity is in the foreground. Delivery and read acks set flags on the message. Command messages
 * are turned into a local broadcast. A CmdToastReceiver is registered with the helper's context
 * the first time a command arrives. It then shows each command's action as a toast.
 */
package com.cn.galrivio.ehealth.util.chat;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

import com.cn.galrivio.ehealth.R;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.CmdMessageBody;
import com.easemob.chat.EMMessage;
import com.easemob.util.EMLog;

import java.util.List;

final class NotifierEventListener implements EMEventListener {
        /**
         * Created and registered on the first command message, then reused for the listener's
         * lifetime.
         */
        private BroadcastReceiver cmdMessageReceiver = null;
        final EaseHelper helper;

        NotifierEventListener(EaseHelper easeHelper) {
            this.helper = easeHelper;
        }

        @Override
        public final void onEvent(EMNotifierEvent event) {
            EMMessage message = null;
            // Only single-message events set message. Offline events carry a list, which is read
            // separately below.
            if (event.getData() instanceof EMMessage) {
                message = (EMMessage) event.getData();
                EMLog.d(EaseHelper.TAG, "receive the event : " + event.getEvent() + ",id : " + message.getMsgId());
            }
            switch (event.getEvent()) {
                case EventNewMessage:
                    // When the app has a foreground activity, no notification is raised and the
                    // event is dropped here.
                    if (!this.helper.foregroundTracker.hasForegroundActivies()) {
                        this.helper.getNotifier().onNewMsg(message);
                        return;
                    }
                    return;
                case EventOfflineMessage:
                    if (!this.helper.foregroundTracker.hasForegroundActivies()) {
                        EMLog.d(EaseHelper.TAG, "received offline messages");
                        this.helper.getNotifier().onNewMesg((List) event.getData());
                        return;
                    }
                    return;
                case EventNewCMDMessage:
                    EMLog.d(EaseHelper.TAG, "收到透传消息");
                    // The body is cast to CmdMessageBody, so this case depends on command events
                    // carrying a single EMMessage.
                    String action = ((CmdMessageBody) message.getBody()).action;
                    EMLog.d(EaseHelper.TAG, String.format("透传消息：action:%s,message:%s", new Object[]{action, message.toString()}));
                    // The toast text is this string resource followed by the command's action.
                    String CMD_TOAST_BROADCAST = this.helper.context.getString(R.string.receive_the_passthrough);
                    IntentFilter cmdFilter = new IntentFilter("easemob.demo.cmd.toast");
                    if (this.cmdMessageReceiver == null) {
                        this.cmdMessageReceiver = new CmdToastReceiver(this);
                        this.helper.context.registerReceiver(this.cmdMessageReceiver, cmdFilter);
                    }
                    Intent broadcastIntent = new Intent("easemob.demo.cmd.toast");
                    broadcastIntent.putExtra("cmd_value", CMD_TOAST_BROADCAST + action);
                    // Received by CmdToastReceiver, which shows the toast.
                    this.helper.context.sendBroadcast(broadcastIntent, null);
                    return;
                case EventDeliveryAck:
                    // Delivery and read acks only set flags on the message object, without any
                    // other notification.
                    message.setDelivered(true);
                    return;
                case EventReadAck:
                    message.setAcked(true);
                    return;
                default:
                    return;
            }
        }
    }
