/*
 * Reports the outcome and duration of a sent message through MobclickAgent. The elapsed time is
 * now minus the timestamp taken when the send began. The status map says success only for SUCCESS
 * and failure for everything else.
 */
package com.cn.galrivio.ehealth.adapter.chat;

import com.easemob.chat.EMMessage;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

class ReportMessageEventRunnable implements Runnable {
    private final long timestamp;
    private final EMMessage message;
    private final  ChatMessageAdapter adapter;
    ReportMessageEventRunnable(ChatMessageAdapter adapter,long timestamp,EMMessage message){
        this.timestamp=timestamp;
        this.message=message;
        this.adapter=adapter;
    }
    public void run() {
        // For example, timestamp 1000 ms and now 3500 ms give 2500 ms, which is cast to int for
        // both calls.
        long time = System.currentTimeMillis() - timestamp;
        HashMap<String,String> hashMap=new HashMap<String, String>();
        if (message.status == EMMessage.Status.SUCCESS) {
            hashMap.put("status","success");
        } else {
            hashMap.put("status","failure");
        }
        // Image, voice and text messages each log under their own event id, and other types are
        // not reported.
        switch (message.getType()) {
            case IMAGE:
                MobclickAgent.onEventValue(adapter.activity, "img_msg", hashMap, (int)time);
                MobclickAgent.onEventDuration(adapter.activity, "img_msg", (int) time);
                break;
            case VOICE:
                MobclickAgent.onEventValue(adapter.activity, "voice_msg", hashMap, (int)time);
                MobclickAgent.onEventDuration(adapter.activity, "voice_msg", (int) time);
                break;
            case TXT:
                MobclickAgent.onEventValue(adapter.activity, "text_msg", hashMap, (int)time);
                MobclickAgent.onEventDuration(adapter.activity, "text_msg", (int) time);
                break;
            default:
                break;
        }
    }
}
