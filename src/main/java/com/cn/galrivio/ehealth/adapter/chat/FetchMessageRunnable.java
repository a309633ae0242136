/*
 * Runnable, started on its own thread by LoadImageTask, that asks the chat SDK to fetch that
 * task's message again.
 */
package com.cn.galrivio.ehealth.adapter.chat;

import com.easemob.chat.EMChatManager;

class FetchMessageRunnable implements Runnable {
    final LoadImageTask task;
    FetchMessageRunnable(LoadImageTask task){
        this.task=task;
    }
    public void run() {
// 调用sdk的下载方法
        EMChatManager.getInstance().asyncFetchMessage(task.message);
    }
}
